package com.lantevan.pgyersdk.listener;
import com.lantevan.pgyersdk.model.AppVersion;

/**
 * Answers of the update check (UpdateChecker.checkUpdate), on the main thread.
 */
public interface UpdateListener {
    /**
     * A newer version exists.
     */
    void onUpdateAvailable(AppVersion model);

    /**
     * No newer version; s is the server's message.
     */
    void onNoUpdateAvailable(String s);

    /**
     * The check failed; s tells why.
     */
    void onCheckUpdateFailed(String s);
}
