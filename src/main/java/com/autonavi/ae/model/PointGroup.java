/*
 * Mutable holder of an int id and a MercatorPoint array.
 */
package com.autonavi.ae.model;

import com.autonavi.ae.route.MercatorPoint;

public class PointGroup {
    public int id;
    public MercatorPoint[] points;
}
