// Stand-in for BannerViewPager's CircleIndicatorView (com.zhpan.bannerview.indicator.CircleIndicatorView): only laid out, never given pages.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing; the library's view draws dots.
 */
public class CircleIndicatorView extends View {

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
