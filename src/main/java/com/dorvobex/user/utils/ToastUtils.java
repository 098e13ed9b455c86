/*
 * Shows a short toast through Utils.getApp(), so Utils.init must have run first.
 */
package com.dorvobex.user.utils;

import android.widget.Toast;

/**
 * @Description: Toast工具类
 */
public final class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

}
