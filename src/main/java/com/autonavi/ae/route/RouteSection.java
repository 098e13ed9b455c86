/*
 * Section record with getters for length, time, flags and values; items are read one at a time
 * through getItem, bounded by count.
 */
package com.autonavi.ae.route;

public class RouteSection {
    private SectionItem[] items;
    private int length;
    private int time;
    private double[] values;
    private int count;
    private int flags;

    public int getCount() {
        return count;
    }

    public int getFlags() {
        return flags;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    /**
     * Returns null for index outside 0..count-1; count, not items.length, sets the bound, so count
     * must not exceed it.
     */
    public SectionItem getItem(int index){
        if(index < count && index >= 0){
            return this.items[index];
        }
        return null;
    }

    public double[] getValues() {
        return values;
    }
}
