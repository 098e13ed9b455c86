/*
 * Pairs a name with an int called bitmap; both are fixed at construction and only read back
 * through getters.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 首页服务入口项
 */
public class MainCenterItemBean {

    private String name;
    private int bitmap;

    public MainCenterItemBean(String name, int bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public int getBitmap() {
        return bitmap;
    }
}
