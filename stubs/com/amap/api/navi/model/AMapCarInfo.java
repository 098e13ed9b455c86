// Stand-in for AMap's AMapCarInfo (navigation SDK): the vehicle that a route is planned for.
package com.amap.api.navi.model;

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

    /** setCarNumber. */
    public void a(String carNumber) {
        this.carNumber = carNumber;
    }

    /** setCarType. */
    public void b(String carType) {
        this.carType = carType;
    }

    /** setVehicleHeight. */
    public void c(String height) {
        this.height = height;
    }

    /** setVehicleLoad. */
    public void d(String load) {
        this.load = load;
    }

    /** setVehicleWidth. */
    public void e(String width) {
        this.width = width;
    }

    /** setVehicleLength. */
    public void f(String length) {
        this.length = length;
    }

    /** setVehicleSize. */
    public void g(String size) {
        this.size = size;
    }

    /** setVehicleAxis. */
    public void h(String axis) {
        this.axis = axis;
    }

    /** setVehicleWeight. */
    public void i(String weight) {
        this.weight = weight;
    }

    /** setRestriction. */
    public void a(boolean restriction) {
        this.restriction = restriction;
    }

    /** setVehicleLoadSwitch. */
    public void b(boolean loadSwitch) {
        this.loadSwitch = loadSwitch;
    }
}
