// Stand-in for AMap's CameraUpdateFactory (map SDK): builds camera changes for AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    /** Zoom to a level, keeping the centre. */
    public static CameraUpdate zoomTo(float zoom) {
        // A negative zoom leaves the zoom unchanged, because applyTo reads a negative value as
        // keep; the SDK instead holds zoom levels to its own range.
        return new CameraUpdate(null, null, zoom);
    }

    /** Move the centre, keeping the zoom. */
    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(null, target, -1);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null, -1);
    }

}
