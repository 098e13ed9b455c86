/*
 * Receives the input method's result and, when it reports the keyboard hidden or already hidden,
 * calls KeyboardUtils.toggleKeyboard.
 */
package com.dorvobex.user.utils;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description: 软键盘输入监听辅助类
 */
final class KeyboardResultReceiver extends ResultReceiver {

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            KeyboardUtils.toggleKeyboard();
        }
    }

    protected KeyboardResultReceiver() {
        // With no Handler, results are delivered on whichever thread sends them.
        super(null);
    }

}
