// Stand-in for AMap's TruckPath (search SDK): one truck route, its length and its steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class TruckPath {
    private float distance;
    private final List<TruckStep> steps = new ArrayList<>();

    /** In metres. */
    public float getDistance() {
        // Always 0 here, where AMap gives the route's length.
        return distance;
    }

    public List<TruckStep> getSteps() {
        return steps;
    }
}
