/*
 * A price held as a string; it is null unless set reflectively, since nothing here assigns it.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 寄件价格
 */
public class GetPriceBean {

    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }
}
