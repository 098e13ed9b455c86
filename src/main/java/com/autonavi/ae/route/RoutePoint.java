package com.autonavi.ae.route;

public class RoutePoint {
    /**
     * Coordinates are doubles here, unlike the int fields of MercatorPoint.
     */
    public double x;
    public double y;
    public int index;
}
