// Stand-in for AMap's AmapNaviPage (navigation SDK): keeps the last route-page request and opens nothing.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastRequest;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** The navigation page is not part of this build: the request is kept and no page opens. */
    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        lastRequest = params;
    }
}
