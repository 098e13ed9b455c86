/*
 * Contract returning a MapCamera per window index and accepting size, density, bounds and DpiMode
 * updates.
 */
package com.autonavi.amap.render.camera;

import com.amap.api.maps.DpiMode;

public interface TileLayer {


    MapCamera getCamera(int windowIndex) ;

    void update(int width, int height, float density, int left, int top, int right, int bottom, DpiMode dpiMode);
}
