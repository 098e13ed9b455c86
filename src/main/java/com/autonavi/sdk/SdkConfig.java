/*
 * Global mutable static settings: a flag that is off by default and a version string.
 */
package com.autonavi.sdk;

public class SdkConfig {
    public static boolean enabled = false;
    public static String SDK_VERSION = "AMapSDK_NAVI_v8_0_0";
}
