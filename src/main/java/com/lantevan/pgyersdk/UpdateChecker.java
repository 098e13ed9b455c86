/*
 * checkUpdate stores the application context, makes sure the DeviceInfoProvider exists and builds
 * the check URL on the caller's thread. It then fetches the answer on a new thread and posts the
 * result, either the body or the error text, to the main thread. There, answer parses the body and
 * calls exactly one UpdateListener method. A failed request, a code other than 200 and unparsable
 * JSON all end in onCheckUpdateFailed.
 */
package com.lantevan.pgyersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lantevan.pgyersdk.provider.DeviceInfoProvider;
import com.lantevan.pgyersdk.util.SendDataFactory;
import com.lantevan.pgyersdk.util.StreamUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import com.lantevan.pgyersdk.listener.UpdateListener;
import com.lantevan.pgyersdk.model.AppVersion;

/**
 * The update check. The answer is {"code":"200","msg":..,"data":{"hasNewVersion":..,
 * "version":..,"changelog":..,"downloadUrl":..}}; another code is an error.
 */
public class UpdateChecker {

    /**
     * GETs SendDataFactory.buildCheckUrl() on its own thread and answers callback on the main
     * thread. When the system property dorvobex.server is set, its scheme, host and port replace
     * those of the URL.
     */
    public static void checkUpdate(Context context, final UpdateListener callback) {
        PgyerSdk.context = context.getApplicationContext();
        // Called for its side effect: the first call registers the activity tracker, and it needs
        // the context set on the line above.
        DeviceInfoProvider.getInstance();
        final String checkUrl = SendDataFactory.buildCheckUrl();
        // Bound to the main looper, so the callbacks run on the main thread whichever thread
        // called checkUpdate.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    URL url = new URL(checkUrl);
                    String server = System.getProperty("dorvobex.server");
                    if (!TextUtils.isEmpty(server)) {
                        url = new URL(new URL(server), url.getFile());
                    }
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // At most 5 seconds to connect and 10 seconds of waiting on a read.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    try {
                        body = StreamUtils.readResponse(connection);
                    } finally {
                        // Runs whether the read succeeded or not.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    error = e.toString();
                }
                // Final copies, so the posted Runnable can capture them.
                final String answer = body;
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onCheckUpdateFailed(failure);
                        } else {
                            answer(answer, callback);
                        }
                    }
                });
            }
        }).start();
    }

    private static void answer(String body, UpdateListener callback) {
        try {
            JSONObject json = new JSONObject(body);
            String msg = json.optString("msg");
            // optString also turns a numeric 200 into "200"; a missing code becomes an empty
            // string and fails with the message.
            if (!"200".equals(json.optString("code"))) {
                callback.onCheckUpdateFailed(msg);
                return;
            }
            // A missing data object, or a missing downloadUrl, version or changelog below, throws
            // JSONException and is reported as a failure.
            JSONObject data = json.getJSONObject("data");
            // A missing hasNewVersion counts as no update.
            if (!data.optBoolean("hasNewVersion")) {
                callback.onNoUpdateAvailable(msg);
                return;
            }
            callback.onUpdateAvailable(new AppVersion(
                    data.getString("downloadUrl"), data.getString("version"), data.getString("changelog")));
        } catch (JSONException e) {
            callback.onCheckUpdateFailed(e.toString());
        }
    }
}
