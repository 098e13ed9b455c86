/*
 * Pairs an id with an rrtsNo, and both can be changed through setters. Because toString is not
 * overridden, printing an instance gives the default Object text, ClassName@hash.
 */
package com.dorvobex.user.bean;

public class MyOrderUpdateItemBean {
    String id;
    String rrtsNo;

    public MyOrderUpdateItemBean(String id, String rrtsNo) {
        this.id = id;
        this.rrtsNo = rrtsNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRrtsNo() {
        return rrtsNo;
    }

    public void setRrtsNo(String rrtsNo) {
        this.rrtsNo = rrtsNo;
    }

}
