/*
 * Mutable holder of a latitude and a longitude as doubles.
 */
package com.autonavi.ae.route;

public class LatLngDouble {
	public double latitude;
	public double longitude;
}
