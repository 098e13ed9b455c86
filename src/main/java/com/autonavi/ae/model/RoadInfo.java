/*
 * Mutable holder of three Strings, two doubles, two ints and a boolean.
 */
package com.autonavi.ae.model;

public class RoadInfo {
    public String name;
    public String desc;
    public String code;
    public double lng;
    public double lat;
    public int kind;
    public int id;
    public boolean tolled;

}
