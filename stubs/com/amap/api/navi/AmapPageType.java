// Stand-in for AMap's AmapPageType (navigation SDK): the navigation page to open.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
