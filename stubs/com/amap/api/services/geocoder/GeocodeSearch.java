// Stand-in for AMap's GeocodeSearch (search SDK): reverse geocoding to the nearest place of the place table.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * getFromLocationAsyn: the address of the place nearest the query's point (province, city,
     * district and street) reaches the listener on the main thread with code 1000; under a failing
     * dorvobex.search, no result (null) with the error code.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The query's radius and coordinate type are ignored here; AMap looks for an address
        // within that radius.
        Places.Place place = Places.nearest(query.point.getLatitude(), query.point.getLongitude());
        final int code = Places.answerCode();
        final RegeocodeResult result = code == 1000 ? new RegeocodeResult(new RegeocodeAddress(place.area() + place.address)) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, code);
                }
            }
        });
    }
}
