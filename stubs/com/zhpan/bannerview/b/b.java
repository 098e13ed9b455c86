// Stand-in for BannerViewPager's page holder (com.zhpan.bannerview.b.b = ViewHolder).
package com.zhpan.bannerview.b;

import android.view.View;

public interface b<T> {

    /** getLayoutId */
    int a();

    /** onBind */
    void a(View view, T data, int position, int size);
}
