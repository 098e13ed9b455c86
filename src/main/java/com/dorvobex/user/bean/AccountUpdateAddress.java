/*
 * Carries one address update as fourteen strings set by the constructor; the package-private
 * fields have no accessors here, so nothing in this class reads them back.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 修改地址的请求体，字段名即JSON键
 */
public class AccountUpdateAddress {
    String abbreviation;
    String areaCode;
    String cauNo;
    String cuaNo;
    String door;
    String gender;
    String isDefault;
    String isDeleted;
    String label;
    String lat;
    String lng;
    String name;
    String phone;
    String position;

    /**
     * Parameters follow alphabetical field order and are all Strings, so swapped arguments still
     * compile; here cauNo comes before cuaNo, the reverse of BaseJjrAddressBean's constructor.
     */
    public AccountUpdateAddress(String abbreviation, String areaCode, String cauNo, String cuaNo, String door, String gender, String isDefault, String isDeleted, String label, String lat, String lng, String name, String phone, String position) {
        this.abbreviation = abbreviation;
        this.areaCode = areaCode;
        this.cauNo = cauNo;
        this.cuaNo = cuaNo;
        this.door = door;
        this.gender = gender;
        this.isDefault = isDefault;
        this.isDeleted = isDeleted;
        this.label = label;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.phone = phone;
        this.position = position;
    }
}
