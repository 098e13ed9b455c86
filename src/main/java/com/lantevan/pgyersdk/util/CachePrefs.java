/*
 * Static string cache over a private SharedPreferences file, usable only after initialize receives
 * a Context.
 */
package com.lantevan.pgyersdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CachePrefs {
    private static SharedPreferences prefs;

    public static String getString(String key) {
        // Missing keys read as an empty string.
        return getStringOrDefault(key, "");
    }

    public static void initialize(Context context) {
        prefs = context.getSharedPreferences("pgyerCache", Context.MODE_PRIVATE);
    }

    public static boolean putString(String key, String value) {
        if (prefs == null) {
            return false;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit writes synchronously and returns whether it succeeded.
            return editor.commit();
        }
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        if (prefs == null) {
            // Before initialize this returns an empty string, ignoring the supplied default.
            return "";
        }
        return prefs.getString(key, defaultValue);
    }
}
