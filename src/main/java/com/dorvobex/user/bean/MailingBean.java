/*
 * Order summary record whose fields are set once by the constructor and read through getters;
 * there are no setters, so an instance does not change after construction except by reflection.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 寄件订单
 */
public class MailingBean {

    private String id;
    private String orderNo;
    private String cauNo;
    private String cuaNo;
    private String senderName;
    private String senderCity;
    private String eraNo;
    private String recipientName;
    private String recipientCity;
    private String createTime;
    /**
     * The constructor does not take kuaidi, so getKuaidi returns null unless the field is filled
     * reflectively.
     */
    private String kuaidi;

    /**
     * Ten String parameters in field order; swapping a pair such as senderName and senderCity
     * compiles silently.
     */
    public MailingBean(String id, String orderNo, String cauNo, String cuaNo, String senderName, String senderCity, String eraNo, String recipientName, String recipientCity, String createTime) {
        this.id = id;
        this.orderNo = orderNo;
        this.cauNo = cauNo;
        this.cuaNo = cuaNo;
        this.senderName = senderName;
        this.senderCity = senderCity;
        this.eraNo = eraNo;
        this.recipientName = recipientName;
        this.recipientCity = recipientCity;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getKuaidi() {
        return kuaidi;
    }

    /**
     * Returned as the stored string, without parsing or formatting.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientCity() {
        return recipientCity;
    }
}
