/*
 * Static holder of the Application; getApp returns null until init is called.
 */
package com.dorvobex.user.utils;

import android.app.Application;

/**
 * @Description: 全局Application持有类，由App初始化
 */
public final class Utils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

}
