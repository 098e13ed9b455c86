// Stand-in for the WeChat SDK's WXAPIFactory: app registration answered locally.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    /** There is no WeChat app here to tell, so registerApp is kept locally, in the app's preferences "wxapi". */
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                context.getSharedPreferences("wxapi", Context.MODE_PRIVATE).edit().putString("appId", appId).apply();
                // Always true here, while the WeChat SDK's registerApp can return false.
                return true;
            }
        };
    }
}
