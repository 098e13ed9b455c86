// Stand-in for BannerViewPager's holder creator (com.zhpan.bannerview.holder.HolderCreator).
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
