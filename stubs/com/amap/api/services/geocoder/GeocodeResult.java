// Stand-in for AMap's GeocodeResult (search SDK): the answer to a forward geocode, named only as a listener parameter.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
