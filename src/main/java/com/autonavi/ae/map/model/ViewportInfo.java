/*
 * Public mutable holder of a Rect, five ints and a flag that starts true.
 */
package com.autonavi.ae.map.model;

import android.graphics.Rect;

public class ViewportInfo {
    public Rect bounds;
    public int width;
    public int height;
    public int rotation;
    public int tilt;
    public int zoomLevel;
    public boolean visible = true;
}
