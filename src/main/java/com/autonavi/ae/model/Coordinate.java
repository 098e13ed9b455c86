/*
 * Mutable holder of two doubles and three ints, all public.
 */
package com.autonavi.ae.model;

public class Coordinate {
    public double lat;
    public double lng;
    public int type;
    public int flags;
    public int zoom;
}
