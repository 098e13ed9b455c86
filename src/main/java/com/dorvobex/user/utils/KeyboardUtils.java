/*
 * Toggles the soft keyboard through the application's input method service, and returns quietly if
 * that service is unavailable.
 */
package com.dorvobex.user.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘辅助类
 */
public final class KeyboardUtils {

    private static int flag;

    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(0, 0);
    }
}
