// Stand-in for BannerViewPager's BannerUtils (com.zhpan.bannerview.f.a).
package com.zhpan.bannerview.f;

import android.content.res.Resources;

public class a {

    /** dp2px */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
