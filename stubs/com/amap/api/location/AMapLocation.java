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

    public int getLocationType() {
        return locationType;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getDescription() {
        return description;
    }
}
