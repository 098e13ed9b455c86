package com.autonavi.ae.route;

public class MercatorPoint {
    public int x;
    public int y;

    // converts the Mercator y coordinate to a latitude in degrees
    public double getLatitude(){
        // One unit is about 0.149 m, so y = 134217728 gives latitude 0.
        double dstDistanceN = this.y * 0.1492910708694849D;
        double dstDistanceX = -(20037508.342789244D - dstDistanceN) / 6378137.0D;
        return (1.570796326794897D - 2.0D * Math.atan(Math.exp(dstDistanceX))) * 57.29577951308232D;
    }

    // converts the Mercator x coordinate to a longitude in degrees
    public double getLongitude(){
        // x = 134217728 gives longitude 0; x = 0 gives -180.
        double dstDistanceY = this.x * 0.1492910708694849D;
        double dstDistanceX = dstDistanceY - 20037508.342789244D;
        return dstDistanceX / 6378137.0D * 57.29577951308232D;
    }
}
