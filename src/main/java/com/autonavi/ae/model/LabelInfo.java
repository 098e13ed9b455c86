/*
 * Mutable holder of one int and one String, both public.
 */
package com.autonavi.ae.model;

public class LabelInfo {
    public int size;
    public String text;
}
