/*
 * Mutable holder of a title, two text strings and an int for one item. Each field has a plain
 * getter and setter, and the constructor sets all four at once.
 */
package com.dorvobex.user.bean;

public class MainBottomItemBean_ii {
    String title;
    String txt_i;
    String txt_ii;
    /**
     * Only an int is kept here, not an image object, and setBitmap accepts any value without a
     * check.
     */
    int bitmap;

    public MainBottomItemBean_ii(String title, String txt_i, String txt_ii, int bitmap) {
        this.title = title;
        this.txt_i = txt_i;
        this.txt_ii = txt_ii;
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt_i() {
        return txt_i;
    }

    public void setTxt_i(String txt_i) {
        this.txt_i = txt_i;
    }

    public String getTxt_ii() {
        return txt_ii;
    }

    public void setTxt_ii(String txt_ii) {
        this.txt_ii = txt_ii;
    }

    public int getBitmap() {
        return bitmap;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }
}
