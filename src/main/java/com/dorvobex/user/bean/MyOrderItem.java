/*
 * Holds one rrtsNo string that can be replaced through its setter. It has no toString, so printing
 * it gives the default Object form.
 */
package com.dorvobex.user.bean;

public class MyOrderItem {
    String rrtsNo;

    public MyOrderItem(String rrtsNo) {
        this.rrtsNo = rrtsNo;
    }

    public String getRrtsNo() {
        return rrtsNo;
    }

    public void setRrtsNo(String rrtsNo) {
        this.rrtsNo = rrtsNo;
    }


}
