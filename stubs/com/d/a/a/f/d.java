// Stand-in for the WeChat SDK's WXAPIFactory and IWXAPI (com.d.a.a.f.d): app registration answered locally.
package com.d.a.a.f;

import android.content.Context;

public class d {

    private final Context context;
    private String appId;

    private d(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** WXAPIFactory.createWXAPI */
    public static d a(Context context, String appId) {
        return new d(context, appId);
    }

    /** registerApp: there is no WeChat app here to tell, so the registration is kept locally, in the app's preferences "wxapi". */
    public boolean a(String appId) {
        this.appId = appId;
        context.getSharedPreferences("wxapi", Context.MODE_PRIVATE).edit().putString("appId", appId).apply();
        return true;
    }
}
