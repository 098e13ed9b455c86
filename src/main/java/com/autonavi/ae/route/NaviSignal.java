package com.autonavi.ae.route;

public class NaviSignal {
    public long time;
    /**
     * Single-byte status; lat is declared before lng in this class.
     */
    public byte status;
    public double lat;
    public double lng;
    public String name;
}
