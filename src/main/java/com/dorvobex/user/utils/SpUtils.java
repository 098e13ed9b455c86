/*
 * Hands out one cached wrapper per SharedPreferences file name and reads string values through it.
 * getInstance looks the name up in a concurrent map and creates a missing entry under a class
 * lock, checking again first so two threads cannot create two wrappers for one name.
 */
package com.dorvobex.user.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: SharedPreferences相关工具类
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    private static final Map<String, SpUtils> instances = new ConcurrentHashMap<>();
    private SharedPreferences preferences;

    public static SpUtils getInstance(final String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String spName, int mode) {
        if (isBlank(spName)) {
            // Null, empty and whitespace-only names all share this default file.
            spName = "spUtils";
        }
        SpUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = instances.get(spName);
                if (spUtils == null) {
                    // The mode takes effect only when a name is first created; later calls with
                    // another mode get the cached wrapper.
                    spUtils = new SpUtils(spName, mode);
                    instances.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    private SpUtils(final String spName, int mode) {
        preferences = Utils.getApp().getSharedPreferences(spName, mode);
    }

    public String getString(final String key) {
        // A missing key reads as an empty string.
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(final String key, final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    private static boolean isBlank(final String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
