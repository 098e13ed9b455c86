// Stand-in for AMap's Tip (search SDK): one input-tips answer, a place of the place table.
package com.amap.api.services.help;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    /** getPoint. */
    public LatLonPoint a() {
        return new LatLonPoint(place.lat, place.lng);
    }

    /** getName. */
    public String b() {
        return place.name;
    }

    /** getDistrict: province, city and district. */
    public String c() {
        return place.area();
    }

    /** getAdcode. */
    public String d() {
        return place.adcode;
    }

    /** getAddress. */
    public String e() {
        return place.address;
    }

    /** getPoiID. */
    public String f() {
        return place.id;
    }
}
