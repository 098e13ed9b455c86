/*
 * One time slot: name and id are fixed at construction, with a selected flag that a list can
 * toggle in place.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 预约时间段
 */
public class TimeBean {

    private String name;
    private String id;
    /**
     * Independent of TimeListBean.select; marking a day does not mark its slots.
     */
    private boolean selected;

    public TimeBean(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
