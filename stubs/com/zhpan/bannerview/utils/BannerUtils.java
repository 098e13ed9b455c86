// Stand-in for BannerViewPager's BannerUtils (com.zhpan.bannerview.utils.BannerUtils).
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    /** dp2px */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
