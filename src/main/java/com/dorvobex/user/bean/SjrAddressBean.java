/*
 * Adds a mutable selection flag to the read-only BaseSjrAddressBean record, so a list can mark one
 * address in place.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 收件人地址
 */
public class SjrAddressBean extends BaseSjrAddressBean {

    private boolean select;

    /**
     * Forwards the first seventeen arguments to the base constructor in its order; select comes
     * last.
     */
    public SjrAddressBean(String id, String eraNo, String cauNo, String areaCode, String province, String city, String area, String lat, String lng, String address, String addressShort, String label, String gender, String name, String phone, String isCommonly, String isDeleted, boolean select) {
        super(id, eraNo, cauNo, areaCode, province, city, area, lat, lng, address, addressShort, label, gender, name, phone, isCommonly, isDeleted);
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
