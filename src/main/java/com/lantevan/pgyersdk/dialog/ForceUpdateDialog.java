/*
 * Collects options on an AlertDialog.Builder through chained setters and builds the dialog in
 * create(). The message is the static downloadUrl, which every instance shares and which is read
 * only when create() runs, so setDownloadUrl must be called first.
 */
package com.lantevan.pgyersdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Builds the force-update dialog as a framework AlertDialog, whose class extends Dialog directly
 * (ForceUpdateHelper sets Dialog.mShowing on it). The message is the download URL.
 */
public class ForceUpdateDialog {
    private static String downloadUrl;
    private AlertDialog.Builder builder;
    /**
     * The builder has no touch-outside setting, so the flag is kept here and applied to the built
     * dialog; it starts true.
     */
    private boolean canceledOnTouchOutside = true;

    public ForceUpdateDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public ForceUpdateDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ForceUpdateDialog setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public ForceUpdateDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public static void setDownloadUrl(String url) {
        downloadUrl = url;
    }

    public ForceUpdateDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public Dialog create() {
        builder.setMessage(downloadUrl);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
