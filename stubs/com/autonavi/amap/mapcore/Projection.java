// Stand-in for an AMap mapcore type (the camera's projection), named only as a type by MapCamera.
package com.autonavi.amap.mapcore;

public class Projection {
}
