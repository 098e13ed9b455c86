/*
 * Holds a route search result in private fields read through getters. The sections are reached one
 * at a time through getRoute, which checks the index against routeCount rather than the array's
 * length.
 */
package com.autonavi.ae.route;

public class RouteResult {
    public int getRouteCount() {
        return routeCount;
    }

    private long timestamp;
    private LatLngDouble startPoint;
    private LatLngDouble endPoint;
    private RouteNode[] routes;
    private String name;
    private int startIndex;
    private int endIndex;
    /**
     * stepCount is a separate field; getSteps() returns this whole array regardless of it.
     */
    private RouteMarker[] steps;
    private int stepCount;
    private int routeCount;

    private RouteSection[] route;

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public RouteNode[] getRoutes() {
        return routes;
    }

    public LatLngDouble getStartPoint() {
        return startPoint;
    }

    public LatLngDouble getEndPoint() {
        return endPoint;
    }

    public RouteMarker[] getSteps(){
        return this.steps;
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * Returns null for i outside 0..routeCount-1; with routeCount 2, getRoute(1) gives route[1]
     * and getRoute(2) gives null. route is not null-checked, so routeCount must not exceed its
     * length.
     */
    public RouteSection getRoute(int i){
        if(i < routeCount && i >= 0){
            return route[i];
        }
        return null;
    }
}
