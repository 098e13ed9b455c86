/*
 * A single instance, made by the first getInstance call, registers itself for the application's
 * activity callbacks and from then on records page changes in onActivityResumed. The getters read
 * PgyerSdk.context on every call instead of keeping it, so that field must be set before
 * getInstance and before any getter. Only the two URL fields hold state; everything else is looked
 * up fresh.
 */
package com.lantevan.pgyersdk.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.lantevan.pgyersdk.PgyerSdk;
import com.lantevan.pgyersdk.report.DeviceInfo;
import com.lantevan.pgyersdk.report.Viewport;
import com.lantevan.pgyersdk.util.Logger;

/**
 * Screen, device and app facts for the base report, read from PgyerSdk.context. Each getter
 * returns a new record. The current and referer URLs are the toString() of the last two resumed
 * activities, seen from the first getInstance on.
 */
public class DeviceInfoProvider implements Application.ActivityLifecycleCallbacks {
    private static DeviceInfoProvider instance;
    private String currentUrl;
    /**
     * Both stay null until an activity resumes after registration; the referer stays null until a
     * second, different activity resumes.
     */
    private String refererUrl;

    /**
     * Requires PgyerSdk.context.
     */
    public static synchronized DeviceInfoProvider getInstance() {
        // synchronized, so concurrent first calls still create and register only one instance.
        if (null == instance) {
            instance = new DeviceInfoProvider();
            ((Application) PgyerSdk.context.getApplicationContext())
                    .registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public Viewport getViewport() {
        DisplayMetrics metrics = PgyerSdk.context.getResources().getDisplayMetrics();
        Viewport viewport = new Viewport();
        // Pixel size of the display in the current orientation, with the density as the ratio; for
        // example 1080 x 1920 at 3.0.
        viewport.setWidth(metrics.widthPixels);
        viewport.setHeight(metrics.heightPixels);
        viewport.setRatio(metrics.density);
        return viewport;
    }

    public DeviceInfo getDeviceInfo() {
        Context context = PgyerSdk.context;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOsType("android");
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        // Any orientation other than landscape, including undefined, counts as portrait.
        deviceInfo.setPortrait(
                context.getResources().getConfiguration().orientation
                        != Configuration.ORIENTATION_LANDSCAPE);
        // Bytes the app can use on the storage that holds its files directory.
        deviceInfo.setFreeDiskSpace(context.getFilesDir().getUsableSpace());
        PackageManager packageManager = context.getPackageManager();
        deviceInfo.setAppName(String.valueOf(context.getApplicationInfo().loadLabel(packageManager)));
        // If the lookup fails, appVersion and appVersionCode stay unset on the record.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            deviceInfo.setAppVersion(packageInfo.versionName);
            deviceInfo.setAppVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(e.getMessage());
        }
        return deviceInfo;
    }

    /**
     * The system's HTTP agent, or one made from the release and model when it is unset.
     */
    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent == null) {
            // Shaped as Android <release>; <model> Build/<build id>.
            agent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID;
        }
        return agent;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getRefererUrl() {
        return refererUrl;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Unless the activity overrides toString, this is its class name and identity hash, so two
        // instances of one class count as different pages.
        String url = activity.toString();
        // Resuming the same activity again, for example on return from the background, leaves both
        // fields as they are; going to A, then B, then back to A leaves current A and referer B.
        if (!url.equals(currentUrl)) {
            refererUrl = currentUrl;
            currentUrl = url;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
