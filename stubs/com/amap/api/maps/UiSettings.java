// Stand-in for AMap's UiSettings (map SDK): switches for the map's own controls.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;

    /** Zoom controls on or off. */
    public void setZoomControlsEnabled(boolean enabled) {
        // Only stored here, while AMap shows or hides its zoom buttons.
        zoomControlsEnabled = enabled;
    }

    /** My-location button on or off. */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
