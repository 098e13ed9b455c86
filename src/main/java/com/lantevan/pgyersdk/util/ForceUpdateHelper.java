/*
 * Shows an update dialog that cannot be cancelled and opens the download URL when its button is
 * pressed. Callers set the title and download URL on the shared instance from getInstance before
 * calling show. Each shown dialog is kept in a map keyed by the activity's toString, which
 * dismiss2 uses to close and forget the dialog for that activity.
 */
package com.lantevan.pgyersdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lantevan.pgyersdk.dialog.ForceUpdateDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ForceUpdateHelper {
    public static ForceUpdateHelper instance;
    private String title;
    private String downloadUrl;
    private String changelog;
    private Activity activity;
    private Map<String, Dialog> dialogs = new HashMap<>();

    /**
     * Creates the shared instance on first use, checking again inside the class lock so concurrent
     * first calls build one object.
     */
    public static ForceUpdateHelper getInstance() {
        if (null == instance) {
            synchronized (ForceUpdateHelper.class) {
                if (null == instance) {
                    instance = new ForceUpdateHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the activity; the click handler reads getActivity at click time, so it uses whichever
     * activity show was last called with.
     */
    public void show(final Activity activity) {
        this.activity = activity;
        Log.d("PGY_ForceupdateUtils", "show delog");
        ForceUpdateDialog forceUpdateDialog =
                new ForceUpdateDialog(getActivity())
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
        forceUpdateDialog.setTitle(getTitle());
        // The URL is set through a static method of ForceUpdateDialog, not on this dialog
        // instance.
        ForceUpdateDialog.setDownloadUrl(getDownloadUrl());
        forceUpdateDialog.setPositiveButton(
                "立即更新",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // marks the dialog as not showing so the button press does not dismiss it
                        try {
                            // The field is looked up on the dialog's direct superclass; if that
                            // lookup fails, the exception is logged and the URL is still opened.
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(dialog, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logDebug("PGY_ForceupdateUtils", "Exception e=" + e.getMessage());
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // The URI opened is the download URL.
                        Uri content_url = Uri.parse(getDownloadUrl());
                        intent.setData(content_url);
                        getActivity().startActivity(intent);
                    }
                });
        Dialog dialog = forceUpdateDialog.create();
        dialog.show();
        // Showing again for the same activity replaces the stored dialog, so dismiss2 reaches only
        // the latest one.
        dialogs.put(activity.toString(), dialog);
        Log.d("PGY_ForceupdateUtils", "show delog finish");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Activity getActivity() {
        return activity;
    }

    public void dismiss2(Activity activity) {
        if (dialogs.get(activity.toString()) != null) {
            dialogs.get(activity.toString()).dismiss();
            dialogs.remove(activity.toString());
            Log.e("Delog------->>>>>>", "dismiss");
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getChangelog() {
        return changelog;
    }
}
