/*
 * Mutable pair of two public int fields with no behaviour.
 */
package com.autonavi.ae.model;

public class IntPair {
    public int first;
    public int second;
}
