// Stand-in for AMap's MarkerOptions (map SDK): position, title, icon and flags of a marker to add.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    boolean draggable;
    boolean infoWindowEnable = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** position under its other name. */
    public MarkerOptions a(LatLng position) {
        return position(position);
    }

    /** Title. */
    public MarkerOptions a(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** icon under its other name. */
    public MarkerOptions a(BitmapDescriptor icon) {
        return icon(icon);
    }

    /** Draggable. */
    public MarkerOptions d(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /** Whether tapping the marker shows its info window. */
    public MarkerOptions c(boolean infoWindowEnable) {
        this.infoWindowEnable = infoWindowEnable;
        return this;
    }
}
