// Stand-in for AMap's AMapCarInfo (navigation SDK): the vehicle that a route is planned for.
package com.amap.api.navi.model;

/**
 * Only stores each value, unlike AMap's class, which also has getters to read them back.
 */
public class AMapCarInfo {
    String carNumber;
    String carType;
    String height;
    String load;
    String width;
    String length;
    String size;
    String axis;
    String weight;
    boolean restriction;
    boolean loadSwitch;

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setVehicleHeight(String height) {
        this.height = height;
    }

    public void setVehicleLoad(String load) {
        this.load = load;
    }

    public void setVehicleWidth(String width) {
        this.width = width;
    }

    public void setVehicleLength(String length) {
        this.length = length;
    }

    public void setVehicleSize(String size) {
        this.size = size;
    }

    public void setVehicleAxis(String axis) {
        this.axis = axis;
    }

    public void setVehicleWeight(String weight) {
        this.weight = weight;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }

    public void setVehicleLoadSwitch(boolean loadSwitch) {
        this.loadSwitch = loadSwitch;
    }
}
