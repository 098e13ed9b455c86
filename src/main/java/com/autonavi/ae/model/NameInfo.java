/*
 * Mutable holder of three Strings and a boolean that starts false.
 */
package com.autonavi.ae.model;

public class NameInfo {
    public String name;
    public String desc;
    public String shortName;
    public boolean hidden = false;
}
