/*
 * Bundles a list of id strings, the raauNo and orderNo, and a list of MyOrderUpdateItemBean for
 * one order change. Each of these can be read and replaced through getters and setters, and the
 * lists are held by reference.
 */
package com.dorvobex.user.bean;

import java.util.List;

public class OrderUpdateBean {

    List<String> ids;
    String raauNo;
    String orderNo;
    List<MyOrderUpdateItemBean> orderRecoveryTypeList;

    public OrderUpdateBean(List<String> ids, String raauNo, String orderNo, List<MyOrderUpdateItemBean> orderRecoveryTypeList) {
        this.ids = ids;
        this.raauNo = raauNo;
        this.orderNo = orderNo;
        this.orderRecoveryTypeList = orderRecoveryTypeList;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getRaauNo() {
        return raauNo;
    }

    public void setRaauNo(String raauNo) {
        this.raauNo = raauNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<MyOrderUpdateItemBean> getOrderRecoveryTypeList() {
        return orderRecoveryTypeList;
    }

    public void setOrderRecoveryTypeList(List<MyOrderUpdateItemBean> orderRecoveryTypeList) {
        this.orderRecoveryTypeList = orderRecoveryTypeList;
    }

    @Override
    public String toString() {
        // Both lists get an extra pair of brackets, and items in orderRecoveryTypeList print in
        // the default Object form because MyOrderUpdateItemBean has no toString. For example, an
        // ArrayList ids holding "a" and "b" prints as ids=[[a, b]], and a null list prints as
        // [null].
        return "OrderUpdateBean {" +
                "ids=[" + ids +
                "], raauNo=" + raauNo +
                ", orderNo=" + orderNo +
                ", orderRecoveryTypeList=[" + orderRecoveryTypeList +
                "]}\n\n";
    }
}
