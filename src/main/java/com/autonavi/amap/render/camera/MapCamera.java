/*
 * Camera contract: the center is set either by latitude and longitude or by an IPoint, zoom,
 * rotation and tilt are float getter and setter pairs, and screen mapping goes through
 * getProjection and toScreen.
 */
package com.autonavi.amap.render.camera;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.Projection;

public interface MapCamera {
    void setCenter(double latitude, double longitude);

    void setCenterPoint(IPoint center);

    float getZoom();

    void setZoom(float zoom);

    float getRotation();

    void setRotation(float zoom);

    float getTilt();

    void setTilt(float tilt);

    Projection getProjection();

    void refresh();

    void reset();

    float measure(int l, int t, int r, int b, int dpiDef);

    /**
     * Writes the result into the caller-supplied Point instead of returning a new one.
     */
    void toScreen(int x, int y, Point screenPoint);
}
