/*
 * Adds a mutable selection flag to the read-only BaseJjrAddressBean record, so a list can mark one
 * address without rebuilding it.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 寄件人（用户自己的）地址
 */
public class JjrAddressBean extends BaseJjrAddressBean {

    private boolean select;

    /**
     * The first seventeen arguments go straight to the base constructor in its order; select is
     * the last.
     */
    public JjrAddressBean(String cuaNo, String cauNo, String areaCode, String abbreviation, String lat, String lng, String position, String door, String label, String gender, String name, String phone, String isDefault, String isDeleted, String province, String city, String area, boolean select) {
        super(cuaNo, cauNo, areaCode, abbreviation, lat, lng, position, door, label, gender, name, phone, isDefault, isDeleted, province, city, area);
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
