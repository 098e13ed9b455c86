/*
 * Application start: hands this application to Utils, points AppConfig.imagePath at head.jpg in
 * the external files directory, then initialises HttpHelper.
 */
package com.dorvobex.user;

import android.app.Application;

import com.dorvobex.user.config.AppConfig;
import com.dorvobex.user.http.HttpHelper;
import com.dorvobex.user.utils.Utils;

import java.io.File;

/**
 * @Description: 应用入口，初始化全局工具和网络请求
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // If getExternalFilesDir returns null, the path is just head.jpg.
        AppConfig.imagePath = new File(getExternalFilesDir(null), "head.jpg").getPath();
        HttpHelper.init();
    }

}
