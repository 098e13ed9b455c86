// Stand-in for AMap's AmapNaviType (navigation SDK): the kind of travel a route is for.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
