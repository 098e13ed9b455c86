package com.autonavi.ae.route;

/**
 * lng and lat are plain doubles; name stays null until assigned.
 */
public class RouteNode {
    public double lng;
    public double lat;
    public String name;
}
