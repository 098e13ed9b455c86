// Stand-in for BannerViewPager's holder creator (com.zhpan.bannerview.b.a = HolderCreator).
package com.zhpan.bannerview.b;

public interface a<VH extends b> {

    /** createViewHolder */
    VH a();
}
