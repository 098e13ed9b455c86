// Stand-in for AMap's AMapLocationClient (location SDK): one fix per start at system property dorvobex.location ("lat,lng", or "fail[:CODE]").
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;

public class AMapLocationClient {
    /** The setting: "lat,lng", or "fail" / "fail:CODE" for a fix that fails with that code. */
    public static final String LOCATION_PROPERTY = "dorvobex.location";
    public static final String DEFAULT_LOCATION = "22.7500,108.3800";
    /** Error code of "fail" without a code: 12, a missing location permission. */
    public static final int DEFAULT_FAIL_CODE = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The fix reaches the listener on the main thread. */
    public void startLocation() {
        // Each start delivers exactly one fix whatever the option's onceLocation says; the SDK
        // keeps delivering fixes at its interval when onceLocation is false.
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    /** A fix not yet delivered is dropped. */
    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        String setting = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).trim();
        AMapLocation location = new AMapLocation("lbs");
        if (setting.startsWith("fail")) {
            int colon = setting.indexOf(':');
            location.errorCode = colon < 0 ? DEFAULT_FAIL_CODE : Integer.parseInt(setting.substring(colon + 1).trim());
            location.errorInfo = "no fix: " + LOCATION_PROPERTY + "=" + setting;
            return location;
        }
        String[] latLng = setting.split(",");
        double lat = Double.parseDouble(latLng[0].trim());
        double lng = Double.parseDouble(latLng[1].trim());
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.locationType = AMapLocation.LOCATION_TYPE_GPS;
        if (option.needAddress) {
            Places.Place place = Places.nearest(lat, lng);
            location.province = place.province;
            location.city = place.city;
            location.district = place.district;
            location.cityCode = place.citycode;
            location.adCode = place.adcode;
            location.address = place.area() + place.address;
            location.poiName = place.name;
            location.aoiName = place.name;
            location.description = "在" + place.name + "附近";
        }
        return location;
    }
}
