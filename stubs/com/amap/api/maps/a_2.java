// Stand-in for an obfuscated AMap map-SDK class; only its nested type a (a dpi mode) is named, by TileLayer.
package com.amap.api.maps;

public class a_2 {
    public static class a {
    }
}
