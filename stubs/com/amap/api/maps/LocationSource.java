// Stand-in for AMap's LocationSource (map SDK): what the app gives the map to feed its my-location layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Given by the map to activate; the source hands each fix to it. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);

    }
}
