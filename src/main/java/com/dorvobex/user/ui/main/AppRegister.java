/*
 * Registers the app id with the WeChat open SDK whenever this receiver gets a broadcast, using a
 * newly created API instance.
 */
package com.dorvobex.user.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 注册应用 id
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_APP_ID");
    }
}
