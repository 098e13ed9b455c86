/*
 * Mutable holder of a name, four ints and a nested NameInfo.
 */
package com.autonavi.ae.model;

public class RouteInfo {
    public String name;
    public int startIndex;
    public int endIndex;
    public int length;
    public int duration;
    public NameInfo detail;
}
