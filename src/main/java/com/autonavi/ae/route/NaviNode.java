/*
 * Mutable holder of two floats, a byte and a String.
 */
package com.autonavi.ae.route;

public class NaviNode {
    public float x;
    public float y;
    public byte kind;
    public String name;
}
