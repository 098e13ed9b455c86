/*
 * Describes one selectable item, built in one of two ways. It can take a name and an int,
 * optionally with a selection flag, or it can take a name, image URL, type name, rrtNo, cafNo, the
 * flag and a list of OrderTypeItemBean. After construction, only the selection flag and the nested
 * list can change, through their setters; every other field keeps whatever its constructor gave
 * it.
 */
package com.dorvobex.user.bean;

import java.util.List;

public class OrderItemBean {

    private String name;
    private int bitmap;
    private boolean isSelect;
    private String imgUrl;
    private String typeName;
    private String rrtNo;
    private String cafNo;
    private List<OrderTypeItemBean> itemBeanList;

    /**
     * Leaves isSelect false, and leaves imgUrl, typeName, rrtNo, cafNo and itemBeanList null, so
     * getItemBeanList returns null for items built this way.
     */
    public OrderItemBean(String name, int bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public OrderItemBean(String name, int bitmap, boolean isSelect) {
        this.name = name;
        this.bitmap = bitmap;
        this.isSelect = isSelect;
    }

    /**
     * Leaves bitmap at 0, and keeps the given list by reference instead of copying it.
     */
    public OrderItemBean(String name, String imgUrl, String typeName, String rrtNo, String cafNo, boolean isSelect, List<OrderTypeItemBean> itemBeanList) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.typeName = typeName;
        this.rrtNo = rrtNo;
        this.cafNo = cafNo;
        this.isSelect = isSelect;
        this.itemBeanList = itemBeanList;
    }


    public List<OrderTypeItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void setItemBeanList(List<OrderTypeItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }


    public String getCafNo() {
        return cafNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRrtNo() {
        return rrtNo;
    }

    public String getName() {
        return name;
    }

    public int getBitmap() {
        return bitmap;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
