/*
 * Mutable record of a long id, two bytes, three Strings, two ints and two doubles.
 */
package com.autonavi.ae.route;

public class NaviEvent {
    public long id;
    public byte type;
    public byte level;
    public String title;
    public String text;
    public String desc;
    public int code;
    public double lng;
    public double lat;
    public int count;
}
