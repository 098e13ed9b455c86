// Stand-in for an obfuscated AMap mapcore class (the camera's projection), named only as a type by MapCamera.
package com.autonavi.amap.mapcore;

public class b_2 {
}
