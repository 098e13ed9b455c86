/*
 * Mutable holder of an int count and two int arrays.
 */
package com.autonavi.ae.model;

public class IntArrays {
    public int count;
    public int[] values;
    public int[] indexes;
}
