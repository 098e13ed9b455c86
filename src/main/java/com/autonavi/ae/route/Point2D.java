package com.autonavi.ae.route;

/**
 * Carries both int x/y and double lng/lat; nothing keeps them in sync.
 */
public class Point2D {
    public int x;
    public int y;
    public double lng;
    public double lat;
}
