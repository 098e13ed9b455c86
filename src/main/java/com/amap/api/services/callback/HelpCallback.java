package com.amap.api.services.callback;

/**
 * Listener with a start notice and a separate tips result callback.
 */
public interface HelpCallback {
    void onStart();
    void onTipsResult(com.amap.api.services.help.TipsResult result);
}
