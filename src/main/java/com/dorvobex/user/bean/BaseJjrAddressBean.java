/*
 * Read-only address record: the constructor sets seventeen strings once and the getters return
 * them unchanged, while JjrAddressBean adds a selection flag on top. It is Serializable without a
 * declared serialVersionUID, so the JVM derives one from the class shape, and adding or removing a
 * field makes earlier serialized forms unreadable.
 */
package com.dorvobex.user.bean;

import java.io.Serializable;

/**
 * @Description: 传给编辑页面的寄件人地址
 */
public class BaseJjrAddressBean implements Serializable {

    private String cuaNo;
    private String cauNo;
    private String areaCode;
    private String abbreviation;
    /**
     * Coordinates stay as the text supplied; nothing here parses or range-checks them, so callers
     * convert them before doing arithmetic.
     */
    private String lat;
    private String lng;
    private String position;
    private String door;
    private String label;
    private String gender;
    private String name;
    private String phone;
    /**
     * These flags are strings, not booleans; this class does not interpret their values.
     */
    private String isDefault;
    private String isDeleted;
    private String province;
    private String city;
    private String area;

    /**
     * Argument order must match JjrAddressBean's super call, which passes its first seventeen
     * arguments in this same order. Every argument is a String, so a swap compiles silently.
     * Province, city and area come last.
     */
    public BaseJjrAddressBean(String cuaNo, String cauNo, String areaCode, String abbreviation, String lat, String lng, String position, String door, String label, String gender, String name, String phone, String isDefault, String isDeleted, String province, String city, String area) {
        this.cuaNo = cuaNo;
        this.cauNo = cauNo;
        this.areaCode = areaCode;
        this.abbreviation = abbreviation;
        this.lat = lat;
        this.lng = lng;
        this.position = position;
        this.door = door;
        this.label = label;
        this.gender = gender;
        this.name = name;
        this.phone = phone;
        this.isDefault = isDefault;
        this.isDeleted = isDeleted;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public String getCuaNo() {
        return cuaNo;
    }

    public String getCauNo() {
        return cauNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPosition() {
        return position;
    }

    public String getDoor() {
        return door;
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

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsDeleted() {
        return isDeleted;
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
}
