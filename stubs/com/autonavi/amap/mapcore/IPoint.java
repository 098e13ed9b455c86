// Stand-in for AMap's mapcore IPoint (map SDK internals): a map point, named only as a type by MapCamera.
package com.autonavi.amap.mapcore;

public class IPoint {
}
