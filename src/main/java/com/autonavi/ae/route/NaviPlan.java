/*
 * Mutable plan holder with NaviLatLng endpoints, three name Strings, a via String and a cost.
 */
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

public class NaviPlan {

    public NaviLatLng start;
    public NaviLatLng end;
    public String name;
    /**
     * Starts at -1 rather than the Java default of zero.
     */
    public double cost = -1;
    public String via;
    public String startName;
    public String endName;
}
