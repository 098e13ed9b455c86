/*
 * Mutable holder of a public int width and height.
 */
package com.autonavi.ae.model;

public class Size {
    public int width;
    public int height;
}
