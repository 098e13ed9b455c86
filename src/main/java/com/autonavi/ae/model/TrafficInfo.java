/*
 * Mutable holder of a String, a boolean, three ints and PointGroups.
 */
package com.autonavi.ae.model;

public class TrafficInfo {
    public String name;
    public boolean flag;
    public int kind;
    public int level;
    public int count;
    public PointGroup[] items;
}
