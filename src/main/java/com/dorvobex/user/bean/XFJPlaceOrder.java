/*
 * Holds six strings for one placed order: the cuaNo, eraNo, goods type, reserve time, send type
 * and weight. They are fixed at construction because there are no setters. toString quotes each
 * value, so an empty weight prints as weight='' and a null one as weight='null'.
 */
package com.dorvobex.user.bean;

public class XFJPlaceOrder {

    String cuaNo;
    String eraNo;
    String goodsType;
    String reserveTime;
    String sendType;
    String weight;

    public XFJPlaceOrder(String cuaNo, String eraNo, String goodsType, String reserveTime, String sendType, String weight) {
        this.cuaNo = cuaNo;
        this.eraNo = eraNo;
        this.goodsType = goodsType;
        this.reserveTime = reserveTime;
        this.sendType = sendType;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "XFJPlaceOrder{" +
                "cuaNo='" + cuaNo + '\'' +
                ", eraNo='" + eraNo + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", reserveTime='" + reserveTime + '\'' +
                ", sendType='" + sendType + '\'' +
                ", weight='" + weight + '\'' +
                '}';
    }
}
