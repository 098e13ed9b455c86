// Stand-in for AMap's LatLng (map SDK): a latitude/longitude pair, under the field names the app reads.
package com.amap.api.maps.model;

public class LatLng {
    /** Latitude. */
    public final double a;
    /** Longitude. */
    public final double b;

    public LatLng(double latitude, double longitude) {
        this.a = latitude;
        this.b = longitude;
    }
}
