// Stand-in for AMap's AMapLocation (location SDK): a fix with its error code and the place it lies in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Location type of a fix taken from the location setting, as from satellites. */
    static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    int locationType;
    String province;
    String city;
    String district;
    String cityCode;
    String adCode;
    String address;
    String poiName;
    String aoiName;
    String description;

    AMapLocation(String provider) {
        super(provider);
    }

    /** getLocationType. */
    public int a() {
        return locationType;
    }

    /** getErrorCode: 0 for a fix. */
    public int c() {
        return errorCode;
    }

    /** getErrorInfo. */
    public String d() {
        return errorInfo;
    }

    /** getAddress. */
    public String g() {
        return address;
    }

    /** getProvince. */
    public String h() {
        return province;
    }

    /** getCity. */
    public String i() {
        return city;
    }

    /** getDistrict. */
    public String j() {
        return district;
    }

    /** getCityCode. */
    public String k() {
        return cityCode;
    }

    /** getAdCode. */
    public String l() {
        return adCode;
    }

    /** getPoiName. */
    public String m() {
        return poiName;
    }

    /** getAoiName. */
    public String q() {
        return aoiName;
    }

    /** getDescription. */
    public String v() {
        return description;
    }
}
