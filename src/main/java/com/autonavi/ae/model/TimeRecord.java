/*
 * Mutable holder of five public long values with no behaviour.
 */
package com.autonavi.ae.model;

public class TimeRecord {
    public long startTime;
    public long endTime;
    public long elapsed;
    public long pauseTime;
    public long total;
}
