/*
 * Receiver interface with one method taking a GeocodeResult and another taking a RegeocodeResult.
 */
package com.amap.api.services.callback;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;

public interface GeocodeCallback {
    void onGeocodeResult(GeocodeResult result);
    void onReverseGeocodeResult(RegeocodeResult result);
}
