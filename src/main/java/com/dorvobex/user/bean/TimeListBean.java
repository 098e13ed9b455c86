/*
 * A day entry holding its own list of TimeBean slots plus a select flag; only the flag changes
 * after construction, and the getters cover the day labels and the slot list.
 */
package com.dorvobex.user.bean;

import java.util.List;

/**
 * @Description: 预约日期及其时间段
 */
public class TimeListBean {

    private String id;
    private String raauNo;
    private String goDate;
    private String day;
    private String dayDate;
    private String beginTime;
    private String endTime;
    /**
     * Stored by reference as passed, so getTimeList returns the caller's own list and edits show
     * through both; it may be null.
     */
    private List<TimeBean> timeList;
    private boolean select;

    /**
     * Nine parameters, seven of them Strings in a row, so swapped arguments compile silently.
     */
    public TimeListBean(String id, String raauNo, String goDate, String day, String dayDate, String beginTime, String endTime, List<TimeBean> timeList, boolean select) {
        this.id = id;
        this.raauNo = raauNo;
        this.goDate = goDate;
        this.day = day;
        this.dayDate = dayDate;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeList = timeList;
        this.select = select;
    }

    public List<TimeBean> getTimeList() {
        return timeList;
    }

    public String getDay() {
        return day;
    }

    public String getGoDate() {
        return goDate;
    }

    public String getDayDate() {
        return dayDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
