/*
 * Mutable holder of two ints and a byte array, all public.
 */
package com.autonavi.ae.model;

public class ByteData {
    public int type;
    public int length;
    public byte[] payload;
}
