/*
 * A candidate place: the title, address and coordinates are fixed by the constructor, while the
 * select flag and the region fields can be filled in afterwards.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 地图选点的候选地址
 */
public class SelectAddressBean {

    private String pTitle;
    private String address;
    /**
     * Coordinates are doubles here, whereas the address beans keep them as strings, so copying
     * between them needs String.valueOf or Double.parseDouble.
     */
    private double lat;
    private double lng;
    private boolean select;
    private String provice;
    private String area;
    private String areaCode;

    /**
     * Leaves provice, area and areaCode null; setProvice and setAreaCode fill two of them later.
     */
    public SelectAddressBean(String pTitle, String address, double lat, double lng, boolean select) {
        this.pTitle = pTitle;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.select = select;
    }

    public String getpTitle() {
        return pTitle;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isSelect() {
        return select;
    }

    public String getProvice() {
        return provice;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
