// Stand-in for AMap's Polyline (map SDK): a line on the map, made from its options.
package com.amap.api.maps.model;

public class Polyline {
    final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
