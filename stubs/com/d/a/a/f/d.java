// Stand-in for the WeChat SDK's WXAPIFactory and IWXAPI (com.d.a.a.f.d): app registration answered locally.
package com.d.a.a.f;

import android.content.Context;

public class d {

    private String appId;

    private d(String appId) {
        this.appId = appId;
    }

    /** WXAPIFactory.createWXAPI */
    public static d a(Context context, String appId) {
        return new d(appId);
    }

    /** registerApp: there is no WeChat app here to tell, so the registration is kept locally. */
    public boolean a(String appId) {
        this.appId = appId;
        return true;
    }
}
