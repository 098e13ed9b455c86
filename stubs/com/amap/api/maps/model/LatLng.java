// Stand-in for AMap's LatLng (map SDK): a latitude/longitude pair, under the field names the app reads.
package com.amap.api.maps.model;

public class LatLng {
    /** Latitude. */
    public final double latitude;
    /** Longitude. */
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
