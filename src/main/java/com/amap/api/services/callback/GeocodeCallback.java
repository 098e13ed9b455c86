package com.amap.api.services.callback;

/**
 * Receives both forward and reverse geocoding results through one listener.
 */
public interface GeocodeCallback {
    void onGeocodeResult(com.amap.api.services.geocoder.GeocodeResult result);
    void onReverseGeocodeResult(com.amap.api.services.geocoder.RegeocodeResult result);
}
