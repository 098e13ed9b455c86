// Stand-in for AMap's Marker (map SDK): a marker on the map, made from its options.
package com.amap.api.maps.model;

public class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
