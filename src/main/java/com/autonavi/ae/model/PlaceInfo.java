/*
 * Mutable holder of a String, three ints and two doubles.
 */
package com.autonavi.ae.model;

public class PlaceInfo {
    public String name;
    public int level;
    public int kind;
    public int code;
    public double lng;
    public double lat;
}
