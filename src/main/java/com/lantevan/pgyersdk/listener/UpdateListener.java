package com.lantevan.pgyersdk.listener;

/**
 * Answers of the update check (UpdateChecker.checkUpdate), on the main thread.
 */
public interface UpdateListener {
    /**
     * A newer version exists.
     */
    void onUpdateAvailable(com.lantevan.pgyersdk.model.AppVersion model);

    /**
     * No newer version; s is the server's message.
     */
    void onNoUpdateAvailable(String s);

    /**
     * The check failed; s tells why.
     */
    void onCheckUpdateFailed(String s);
}
