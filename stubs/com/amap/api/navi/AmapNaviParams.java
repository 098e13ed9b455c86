// Stand-in for AMap's AmapNaviParams (navigation SDK): start, waypoints, end, travel kind, page and vehicle of a navigation request.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AmapNaviParams {
    final NaviLatLng start;
    final List<NaviLatLng> waypoints;
    final NaviLatLng end;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    AMapCarInfo carInfo;

    /** Null start or end: the current position, or chosen on the page. */
    public AmapNaviParams(NaviLatLng start, List<NaviLatLng> waypoints, NaviLatLng end,
                          AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.waypoints = waypoints;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }
}
