/*
 * Static lookups of device and app facts, each read fresh from the system on every call.
 * getNetworkType and getBuildVersion read PgyerSdk.context instead of taking a context, so it must
 * be set first, as UpdateChecker.checkUpdate does. The other methods use the context passed in.
 */
package com.lantevan.pgyersdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lantevan.pgyersdk.util.Logger;
import com.lantevan.pgyersdk.util.PgyerUtils;

public class DeviceUtils {

    /**
     * 32 hex characters, stable for the same ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return PgyerUtils.generateDeviceId(context);
    }

    /**
     * May be null when the device has no ANDROID_ID.
     */
    public static String getRawDeviceId(Context context) {
        // The raw ANDROID_ID, not hashed.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The name the user gave the device, or the model when there is none.
     */
    public static String getDeviceName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        // isEmpty treats both null and an empty name as unset.
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    /**
     * The ConnectivityManager type of the active network (TYPE_MOBILE 0, TYPE_WIFI 1, ...), or -1
     * when there is none. Requires PgyerSdk.context.
     */
    public static int getNetworkType() {
        ConnectivityManager manager =
                (ConnectivityManager) PgyerSdk.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is active but not yet connected also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * Available memory in bytes.
     */
    public static long getFreeRam(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the MemoryInfo passed in; availMem is read from it afterwards.
        manager.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * The app's versionCode, which the update check sends as buildVersion. Requires
     * PgyerSdk.context.
     */
    public static int getBuildVersion() {
        try {
            return PgyerSdk.context.getPackageManager()
                    .getPackageInfo(PgyerSdk.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(e.getMessage());
            // When the app's own package is not found, the error is logged and 0 is returned.
            return 0;
        }
    }
}
