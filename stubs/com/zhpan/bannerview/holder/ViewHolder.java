// Stand-in for BannerViewPager's page holder (com.zhpan.bannerview.holder.ViewHolder).
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View view, T data, int position, int size);
}
