/*
 * Untitled dialog that holds only a ProgressBar; showDialog and dismissDialog check isShowing
 * first, so a repeated call does nothing extra.
 */
package com.dorvobex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Spinner shown while a request runs. It cannot be closed by touching outside; showDialog and
 * dismissDialog may each be called more than once.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // A window feature must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // The back key can still cancel it, since setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
