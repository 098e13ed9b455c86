// Stand-in for AMap's TruckRouteRestult (search SDK): the truck routes found.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class TruckRouteRestult {
    private final List<TruckPath> paths = new ArrayList<>();

    public List<TruckPath> getPaths() {
        // Always empty here.
        return paths;
    }
}
