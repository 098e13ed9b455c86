/*
 * Wraps android.util.Log so nothing is written unless the static enabled flag, false by default,
 * is set; every method checks it. logError uses the fixed tag PGYER-->, and the If variants also
 * need their condition to be true.
 */
package com.lantevan.pgyersdk.util;

import android.util.Log;

public class Logger {
    public static boolean enabled = false;

    public static void logError(String error) {
        if(Logger.enabled) {
            logErrorIf(true, "PGYER-->", error);
        }
    }

    public static void logDebug(String tag, String debug){
        if(Logger.enabled){
            logDebugIf(true, tag, debug);
        }
    }

    public static void logDebugIf(boolean condition, String tag, String debug) {
        if (condition && Logger.enabled) {
            Log.d(tag, debug);
        }
    }

    public static void logErrorTagged(String tag, String error) {
        if(Logger.enabled) {
            logErrorIf(true, tag, error);
        }
    }

    public static void logErrorIf(boolean check, String tag, String errorString) {
        if (enabled && check) {
            Log.e(tag, errorString);
        }
    }
}
