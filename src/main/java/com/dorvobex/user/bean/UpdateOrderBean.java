/*
 * Carries one line of an order, holding its keys, type name, unit, price, weight, amount and
 * several extra strings, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fourteen strings in a fixed order, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them back in that same order. Every value stays a
 * string, including price, weight and amount, so any arithmetic on them has to parse them first.
 */
package com.dorvobex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：修改订单的
 */
public class UpdateOrderBean implements Parcelable {

    private String id;//明细订单主键
    private String rorNo;//回收类型主键
    private String raauNo;//账户地址主键
    private String orderNo;//订单编号
    private String typeName;//对回收类型
    private String unit;//单位
    private String price;//单价
    private String weight;//重量
    private String amount;//总价格
    private String cafNo;
    private String linkUrl;
    private String rrtsNo;
    private String rrtImgUrl;
    private String createTime;

    /**
     * Takes the fourteen values in the same order as the parcel layout, so the argument list, the
     * Parcel constructor and writeToParcel can be checked against one another line by line.
     */
    public UpdateOrderBean(String id, String rorNo, String raauNo, String orderNo, String typeName, String unit, String price, String weight, String amount, String cafNo, String linkUrl, String rrtsNo, String rrtImgUrl, String createTime) {
        this.id = id;
        this.rorNo = rorNo;
        this.raauNo = raauNo;
        this.orderNo = orderNo;
        this.typeName = typeName;
        this.unit = unit;
        this.price = price;
        this.weight = weight;
        this.amount = amount;
        this.cafNo = cafNo;
        this.linkUrl = linkUrl;
        this.rrtsNo = rrtsNo;
        this.rrtImgUrl = rrtImgUrl;
        this.createTime = createTime;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field on only one side shifts every later value into the wrong field; for example,
     * dropping the unit read would put the price into unit. Null values come back as null because
     * Parcel.writeString and readString both accept null.
     */
    protected UpdateOrderBean(Parcel in) {
        id = in.readString();
        rorNo = in.readString();
        raauNo = in.readString();
        orderNo = in.readString();
        typeName = in.readString();
        unit = in.readString();
        price = in.readString();
        weight = in.readString();
        amount = in.readString();
        cafNo = in.readString();
        linkUrl = in.readString();
        rrtsNo = in.readString();
        rrtImgUrl = in.readString();
        createTime = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRorNo() {
        return rorNo;
    }

    public void setRorNo(String rorNo) {
        this.rorNo = rorNo;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCafNo() {
        return cafNo;
    }

    public void setCafNo(String cafNo) {
        this.cafNo = cafNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getRrtsNo() {
        return rrtsNo;
    }

    public void setRrtsNo(String rrtsNo) {
        this.rrtsNo = rrtsNo;
    }

    public String getRrtImgUrl() {
        return rrtImgUrl;
    }

    public void setRrtImgUrl(String rrtImgUrl) {
        this.rrtImgUrl = rrtImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    /**
     * Parcelable requires this static field, and Android looks it up by this exact name to rebuild
     * objects from a Parcel.
     */
    public static final Creator<UpdateOrderBean> CREATOR = new Creator<UpdateOrderBean>() {
        @Override
        public UpdateOrderBean createFromParcel(Parcel in) {
            return new UpdateOrderBean(in);
        }

        @Override
        public UpdateOrderBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for use when a whole array
            // of these objects is read from a Parcel.
            return new UpdateOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor. The flags argument
        // i is not used, since every field is a plain string.
        parcel.writeString(id);
        parcel.writeString(rorNo);
        parcel.writeString(raauNo);
        parcel.writeString(orderNo);
        parcel.writeString(typeName);
        parcel.writeString(unit);
        parcel.writeString(price);
        parcel.writeString(weight);
        parcel.writeString(amount);
        parcel.writeString(cafNo);
        parcel.writeString(linkUrl);
        parcel.writeString(rrtsNo);
        parcel.writeString(rrtImgUrl);
        parcel.writeString(createTime);
    }
}
