/*
 * Mutable holder of one long and two int fields.
 */
package com.autonavi.ae.model;

public class TimeStamp {
    public long time;
    public int sequence;
    public int flags;
}
