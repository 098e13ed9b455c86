// Stand-in for AMap's RouteSearch (search SDK): keeps the truck-route listener; the app requests no route.
package com.amap.api.services.route;

import android.content.Context;

public class RouteSearch {
    private OnTruckRouteSearchListener truckRouteListener;

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int errorCode);
    }

    /** A route result, named only as a type by RouteSearchCallback. */
    public static class RouteResult {
    }

    public RouteSearch(Context context) {
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        // Stored only: nothing here ever calls it.
        this.truckRouteListener = listener;
    }
}
