/*
 * Read-only address record of seventeen strings fixed by the constructor and returned unchanged by
 * the getters; SjrAddressBean extends it with a selection flag. As with BaseJjrAddressBean, it is
 * Serializable without a declared serialVersionUID, so any field change alters the derived ID and
 * prevents older serialized instances from being read.
 */
package com.dorvobex.user.bean;

import java.io.Serializable;

/**
 * @Description: 传给编辑页面的收件人地址
 */
public class BaseSjrAddressBean implements Serializable {

    private String id;
    private String eraNo;
    private String cauNo;
    private String areaCode;
    private String province;
    private String city;
    private String area;
    /**
     * lat and lng are strings; parse them before using them as numbers.
     */
    private String lat;
    private String lng;
    /**
     * address and addressShort are kept separately; neither is derived from the other here.
     */
    private String address;
    private String addressShort;
    private String label;
    private String gender;
    private String name;
    private String phone;
    /**
     * isCommonly and isDeleted are string flags whose values this class does not interpret.
     */
    private String isCommonly;
    private String isDeleted;

    /**
     * All seventeen parameters are Strings, so ordering mistakes still compile, and SjrAddressBean
     * forwards them in exactly this order. Unlike BaseJjrAddressBean, province, city and area come
     * before the coordinates.
     */
    public BaseSjrAddressBean(String id, String eraNo, String cauNo, String areaCode, String province, String city, String area, String lat, String lng, String address, String addressShort, String label, String gender, String name, String phone, String isCommonly, String isDeleted) {
        this.id = id;
        this.eraNo = eraNo;
        this.cauNo = cauNo;
        this.areaCode = areaCode;
        this.province = province;
        this.city = city;
        this.area = area;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.addressShort = addressShort;
        this.label = label;
        this.gender = gender;
        this.name = name;
        this.phone = phone;
        this.isCommonly = isCommonly;
        this.isDeleted = isDeleted;
    }

    public String getId() {
        return id;
    }

    public String getEraNo() {
        return eraNo;
    }

    public String getCauNo() {
        return cauNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressShort() {
        return addressShort;
    }

    public String getLabel() {
        return label;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsCommonly() {
        return isCommonly;
    }

    public String getIsDeleted() {
        return isDeleted;
    }
}
