/*
 * Holds the raauNo and orderNo strings of one order, with no setters. toString prints them
 * unquoted and ends with two line breaks.
 */
package com.dorvobex.user.bean;

public class OrderCancle {
    String raauNo;
    String orderNo;

    public OrderCancle(String raauNo, String orderNo) {
        this.raauNo = raauNo;
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "OrderCancle {" +
                "raauNo=" + raauNo +
                ", orderNo=" + orderNo +
                "}\n\n";
    }

}
