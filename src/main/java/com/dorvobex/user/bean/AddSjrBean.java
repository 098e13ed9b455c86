/*
 * Carries one stored address record with an id, full and short address text, coordinates as
 * strings and contact details, all fixed at construction because there are no setters. The fields
 * have package access, so other classes in this package can read them directly; elsewhere toString
 * is the only view.
 */
package com.dorvobex.user.bean;

public class AddSjrBean {
    String id;
    String address;
    String addressShort;
    String areaCode;
    String gender;
    String isCommonly;
    String label;
    String lat;
    String lng;
    String name;
    String phone;

    public AddSjrBean(String id, String address, String addressShort, String areaCode, String gender, String isCommonly, String label, String lat, String lng, String name, String phone) {
        this.id = id;
        this.address = address;
        this.addressShort = addressShort;
        this.areaCode = areaCode;
        this.gender = gender;
        this.isCommonly = isCommonly;
        this.label = label;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Prints address before id rather than in field order, with unquoted values and two
        // trailing line breaks, e.g. {address=..., addressShort=..., id=7, ...}.
        return "AccountUpdateAddress {" +
                "address=" + address +
                ", addressShort=" + addressShort +
                ", id=" + id +
                ", areaCode=" + areaCode +
                ", gender=" + gender +
                ", isCommonly=" + isCommonly +
                ", label=" + label +
                ", lat=" + lat +
                ", lng=" + lng +
                ", name=" + name +
                ", phone=" + phone +
                "}\n\n";
    }

}
