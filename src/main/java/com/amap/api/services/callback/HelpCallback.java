/*
 * Receiver interface with a no-argument start notification and a TipsResult handler.
 */
package com.amap.api.services.callback;
import com.amap.api.services.help.TipsResult;

public interface HelpCallback {
    void onStart();
    void onTipsResult(TipsResult result);
}
