package com.autonavi.ae.route;

/**
 * Name and alias are separate strings; either may stay null.
 */
public class RoadName {
    public String name;
    public String alias;
    public int level;
    public int type;
}
