/*
 * Packs twelve private values for one appointment order into a single object, all set only by the
 * constructor. These are the selected item list, predicted image and weight, reserve time,
 * coordinates, contact name and phone, area code and position, along with the cuaNo and cauNo
 * strings. There are no getters, so toString is the only member that reads the fields back.
 */
package com.dorvobex.user.bean;

import java.util.List;

/**
 * description：散户预约订单的严重数据结构
 */
public class OrderBean {
    private String cuaNo;
    /**
     * The list reference is stored exactly as passed, so if the caller later changes that list,
     * the change shows up in this object.
     */
    private List<MyOrderItem> orderRecoveryTypeList;
    private String predictImg;
    private String predictWeight;
    private String reserveTime;
    private String cauNo;
    private String lat;
    private String lng;
    private String contactsName;
    private String contactsPhone;
    private String areaCode;
    private String position;

    public OrderBean(String cuaNo, List<MyOrderItem> orderRecoveryTypeList, String predictImg, String predictWeight, String reserveTime, String cauNo, String lat, String lng, String contactsName, String contactsPhone, String areaCode, String position) {
        this.cuaNo = cuaNo;
        this.orderRecoveryTypeList = orderRecoveryTypeList;
        this.predictImg = predictImg;
        this.predictWeight = predictWeight;
        this.reserveTime = reserveTime;
        this.cauNo = cauNo;
        this.lat = lat;
        this.lng = lng;
        this.contactsName = contactsName;
        this.contactsPhone = contactsPhone;
        this.areaCode = areaCode;
        this.position = position;
    }

    @Override
    public String toString() {
        // The list gets an extra pair of brackets, and its MyOrderItem elements have no toString.
        // An ArrayList with one item therefore prints as
        // orderRecoveryTypeList=[[com.dorvobex.user.bean.MyOrderItem@...]], and a null list prints
        // as [null].
        return "AccountUpdateAddress {" +
                "cuaNo=" + cuaNo +
                ", orderRecoveryTypeList=[" + orderRecoveryTypeList +
                "], predictImg=" + predictImg +
                ", predictWeight=" + predictWeight +
                ", reserveTime=" + reserveTime +
                ", cauNo=" + cauNo +
                ", lat=" + lat +
                ", lng=" + lng +
                ", contactsName=" + contactsName +
                ", contactsPhone=" + contactsPhone +
                ", areaCode=" + areaCode +
                ", position=" + position +
                "}\n\n";
    }
}
