/*
 * Holds the eleven address and contact strings of one entry, all set once by the single
 * constructor. The class has no setters, and its fields have package access with no getters, so
 * code outside this package can only see the values through toString.
 */
package com.dorvobex.user.bean;

public class AddJjrAddress {
    String abbreviation;
    String areaCode;
    String door;
    String gender;
    String isDefault;
    String label;
    String lat;
    String lng;
    String name;
    String phone;
    String position;

    public AddJjrAddress(String abbreviation, String areaCode, String door, String gender, String isDefault, String label, String lat, String lng, String name, String phone, String position) {
        this.abbreviation = abbreviation;
        this.areaCode = areaCode;
        this.door = door;
        this.gender = gender;
        this.isDefault = isDefault;
        this.label = label;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.phone = phone;
        this.position = position;
    }

    @Override
    public String toString() {
        // Values are printed without quotes, so a null field shows as null and an empty one as
        // nothing, e.g. name=, phone=null. The text ends with two line breaks.
        return "AccountUpdateAddress {" +
                "abbreviation=" + abbreviation +
                ", areaCode=" + areaCode +
                ", door=" + door +
                ", gender=" + gender +
                ", isDefault=" + isDefault +
                ", label=" + label +
                ", lat=" + lat +
                ", lng=" + lng +
                ", name=" + name +
                ", phone=" + phone +
                ", position=" + position +
                "}\n\n";
    }
}
