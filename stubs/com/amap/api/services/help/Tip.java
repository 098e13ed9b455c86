// Stand-in for AMap's Tip (search SDK): one input-tips answer, a place of the place table.
package com.amap.api.services.help;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }

    public String getName() {
        return place.name;
    }

    /** Province, city and district. */
    public String getDistrict() {
        return place.area();
    }

    public String getAdcode() {
        return place.adcode;
    }

    public String getAddress() {
        return place.address;
    }

    public String getPoiID() {
        return place.id;
    }
}
