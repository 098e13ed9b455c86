// Stand-in for an AMap map-SDK type (a dpi mode), named only by TileLayer.
package com.amap.api.maps;

public class DpiMode {
}
