/*
 * Mutable state record of seven ints and two booleans, all public.
 */
package com.autonavi.ae.model;

public class NaviState {
    public int routeIndex;
    public int segmentIndex;
    public int lastIndex;
    public int pointIndex;
    public int progress;
    public int remaining;
    public boolean started;
    public boolean finished;
    public int flags;

    /**
     * These assignments equal Java's defaults, so a new instance has every field zero or false.
     */
    public NaviState() {
        started = false;
        finished = false;
        progress = 0;
    }
}
