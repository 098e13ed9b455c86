/*
 * Immutable carrier for a city name, a city code and an area name, set by the constructor and read
 * through getters.
 */
package com.dorvobex.user.eventbus;

/**
 * @Description: 定位城市事件
 */
public class CityEvent {

    private String cityName;
    private String cityCode;
    private String areaName;

    /**
     * All three parameters are Strings, so a swapped name and code still compiles.
     */
    public CityEvent(String cityName, String cityCode, String areaName) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

}
