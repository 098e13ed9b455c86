/*
 * One selectable item type: the constructor fixes the identifiers, name, content, price and unit,
 * while select and imgUrl can change afterwards.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 回收物类型
 */
public class OrderTypeItemBean {

    private String rrtNo1;
    private String rrtsNo;
    private String name;
    private String content;
    /**
     * price is text and unit is separate; neither is parsed here.
     */
    private String price;
    private String unit;
    private boolean select;
    /**
     * Not a constructor argument, so it is null until setImgUrl is called.
     */
    private String imgUrl;

    /**
     * Seven parameters: six Strings, then the flag. imgUrl is left out.
     */
    public OrderTypeItemBean(String rrtNo1, String rrtsNo, String name, String content, String price, String unit, boolean select) {
        this.rrtNo1 = rrtNo1;
        this.rrtsNo = rrtsNo;
        this.name = name;
        this.content = content;
        this.price = price;
        this.unit = unit;
        this.select = select;
    }

    public String getRrtNo1() {
        return rrtNo1;
    }

    public String getRrtsNo() {
        return rrtsNo;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSelect() {
        return select;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
