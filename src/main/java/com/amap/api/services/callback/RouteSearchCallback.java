/*
 * Receiver interface with a single method that takes a RouteSearch.RouteResult.
 */
package com.amap.api.services.callback;

import com.amap.api.services.route.RouteSearch;

public interface RouteSearchCallback {
    void onRouteResult(RouteSearch.RouteResult result);
}
