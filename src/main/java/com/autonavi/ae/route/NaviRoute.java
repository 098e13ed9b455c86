/*
 * Holds one route as private fields that are read only through getters; the class has no setters
 * and no constructor that assigns them. Each getter hands back the stored value or array reference
 * directly, so a caller that changes a returned array changes this route's data. getStep is the
 * only accessor that checks bounds, returning null instead of throwing.
 */
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.model.TimeRecord;

public class NaviRoute {

    public long getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public NamedItem[] getLinks() {
        return this.links;
    }

    public int getTollCost() {
        return tollCost;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public RouteStep[] getSteps() {
        return steps;
    }

    /**
     * Returns a RoadName, not one of the NaviLatLng fields such as startLatLng.
     */
    public RoadName getStartNaviLatLng() {
        return startNaviLatLng;
    }

    public Point2D[] getLights() {
        return lights;
    }

    public NaviNode[] getPoints() {
        return points;
    }

    public NaviEvent[] getTurns() {
        return turns;
    }

    public NaviSignal[] getCameras() {
        return cameras;
    }

    public RoutePoint[] getSegments() {
        return segments;
    }

    public TimeRecord[] getTraffic() {
        return traffic;
    }

    /**
     * Nothing in this class assigns these fields, so until they are populated each reference reads
     * null and each number zero.
     */
    private long id;
    private int length;
    private int tollCost;
    private int trafficLightCount;
    private int time;
    private double[] coordinates;
    private RouteStep[] steps;
    private String name;
    private NamedItem[] links;
    private Point2D[] lights;
    private NaviEvent[] turns;
    private NaviSignal[] cameras;
    private RoutePoint[] segments;
    private TimeRecord[] traffic;
    private RoadName startNaviLatLng;
    private NaviLatLng startLatLng;
    private NaviLatLng endLatLng;
    private NaviLatLng[] waypoints;

    private RouteMarker[] markers;
    private NaviNode[] points;
    private int[] indexes;
    /**
     * Returns null when steps is null or i lies outside 0..steps.length-1; with three steps,
     * getStep(2) gives the last step while getStep(3) and getStep(-1) give null.
     */
    public RouteStep getStep(int i){
        if(steps != null && i < steps.length && i >= 0){
            // getSteps() returns the same steps field that was just checked, so the index is
            // already known to be in range.
            return getSteps()[i];
        }
        return null;
    }

    public double[] getCoordinates() {
        return this.coordinates;
    }

    public String getName() {
        return name;
    }

    public NaviLatLng getEndLatLng() {
        return endLatLng;
    }

    public NaviLatLng getStartLatLng() {
        return startLatLng;
    }

    public RouteMarker[] getMarkers() {
        return this.markers;
    }

    public int[] getIndexes() {
        return indexes;
    }

    public NaviLatLng[] getWaypoints() {
        return waypoints;
    }
}
