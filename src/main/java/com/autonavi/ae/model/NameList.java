/*
 * Mutable holder of two public String arrays with no behaviour.
 */
package com.autonavi.ae.model;

public class NameList {
    public String[] names;
    public String[] aliases;
}
