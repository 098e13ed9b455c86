// Stand-in for AMap's NaviLatLng (navigation SDK): a navigation point, named only as a type by the route model and AmapNaviParams.
package com.amap.api.navi.model;

public class NaviLatLng {
}
