/*
 * Mutable holder of four doubles and three ints, all public.
 */
package com.autonavi.ae.model;

public class GuideInfo {
    public double lng;
    public double lat;
    public int type;
    public int level;
    public int turn;
    public double distance;
    public double angle;

}
