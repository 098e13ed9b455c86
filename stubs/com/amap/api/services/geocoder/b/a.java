// Stand-in for an obfuscated AMap search-SDK class (a geocode result), named only as a type by GeocodeCallback.
package com.amap.api.services.geocoder.b;

public class a {
}
