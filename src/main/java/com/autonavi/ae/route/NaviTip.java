package com.autonavi.ae.route;

public class NaviTip {
    public int type;
    /**
     * valid starts false and text starts null until assigned.
     */
    public boolean valid;
    public String text;
}
