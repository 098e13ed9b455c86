/*
 * Checks MercatorPoint's conversion of integer world coordinates to degrees. The world is a square
 * 2^28 units wide, with x growing eastward from -180 and y growing southward. The test checks its
 * edges and centre, and a round trip through the forward projection.
 */
package com.autonavi.ae.route;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MercatorPointTest {
    private static final int HALF = 1 << 27;  // the world is 2^28 units wide

    private static MercatorPoint point(int x, int y) {
        MercatorPoint p = new MercatorPoint();
        p.x = x;
        p.y = y;
        return p;
    }

    @Test
    public void edgesAndCentreOfTheWorld() {
        assertEquals(-180, point(0, HALF).getLongitude(), 1e-6);
        assertEquals(0, point(HALF, HALF).getLongitude(), 1e-6);
        assertEquals(180, point(2 * HALF, HALF).getLongitude(), 1e-6);
        assertEquals(0, point(HALF, HALF).getLatitude(), 1e-6);
        // y grows southward; the square world ends at about 85.0511 degrees
        assertEquals(85.0511287798, point(HALF, 0).getLatitude(), 1e-6);
        assertEquals(-85.0511287798, point(HALF, 2 * HALF).getLatitude(), 1e-6);
    }

    @Test
    public void aPointInNanningComesBackToItsLatLng() {
        double lat = 22.75, lng = 108.38;
        double world = 2.0 * HALF;
        // Longitude 0 lands on x = HALF, since (0 + 180) / 360 is exactly half the world. One unit
        // is 360 / 2^28, about 1.34e-6 degrees, so rounding to an int moves a point by far less
        // than the 1e-5 tolerance.
        int x = (int) Math.round((lng + 180) / 360 * world);
        double s = Math.sin(Math.toRadians(lat));
        // At latitude 0, s is 0 and the log of 1 is 0, so y is world / 2 = HALF, the equator
        // asserted above.
        int y = (int) Math.round((0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world);
        assertEquals(lat, point(x, y).getLatitude(), 1e-5);
        assertEquals(lng, point(x, y).getLongitude(), 1e-5);
    }
}
