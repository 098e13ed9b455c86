// Stand-in for AMap's TruckPath (search SDK): one truck route, its length and its steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class TruckPath {
    private float distance;
    private final List<TruckStep> steps = new ArrayList<>();

    /** getDistance in metres. */
    public float a() {
        return distance;
    }

    /** getSteps. */
    public List<TruckStep> b() {
        return steps;
    }
}
