// Stand-in for AMap's MyLocationStyle (map SDK): how the my-location layer shows and follows a fix.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** 1 = locate once and centre the map on the fix. */
    int myLocationType = 1;

    /** Sets the my-location type. */
    public MyLocationStyle myLocationType(int myLocationType) {
        this.myLocationType = myLocationType;
        return this;
    }
}
