/*
 * Static fields that the SDK's classes read directly, plus a fixed version string; nothing in this
 * class sets them.
 */
package com.lantevan.pgyersdk;

import android.content.Context;

import com.lantevan.pgyersdk.listener.ReportListener;

/**
 * SDK-wide state. context is the application context, set by the update check (UpdateChecker.checkUpdate) or by the
 * host before any report is built. reportListener receives every serialized report.
 */
public class PgyerSdk {
    private static final String SDK_VERSION = "1.0.0";

    /**
     * Public and writable; DeviceUtils and DeviceInfoProvider call through it directly.
     */
    public static Context context;
    public static ReportListener reportListener;

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
