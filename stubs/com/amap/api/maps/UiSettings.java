// Stand-in for AMap's UiSettings (map SDK): switches for the map's own controls.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;

    /** Zoom controls on or off. */
    public void d(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    /** My-location button on or off. */
    public void b(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
