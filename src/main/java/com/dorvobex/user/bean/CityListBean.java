/*
 * A city entry that pairs province and city names with their int levels; everything is fixed at
 * construction except the select flag.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 热门城市（省、市及其在城市列表中的位置）
 */
public class CityListBean {

    private String provinceName;
    /**
     * Levels are plain ints stored as given; no range is checked.
     */
    private int provinceLevel;
    private String cityName;
    private int cityLevel;
    /**
     * The only mutable field; setSelect lets a list mark one entry while the names and levels stay
     * unchanged.
     */
    private boolean select;

    public CityListBean(String provinceName, int provinceLevel, String cityName, int cityLevel, boolean select) {
        this.provinceName = provinceName;
        this.provinceLevel = provinceLevel;
        this.cityName = cityName;
        this.cityLevel = cityLevel;
        this.select = select;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getProvinceLevel() {
        return provinceLevel;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityLevel() {
        return cityLevel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
