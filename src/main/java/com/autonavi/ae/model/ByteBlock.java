/*
 * Mutable holder that pairs an int id with two byte arrays.
 */
package com.autonavi.ae.model;

public class ByteBlock {

    public int id;
    public byte[] data;
    public byte[] extra;

}
