/*
 * Shows recovery types as image-and-name tiles. Selected tiles get a blue background, and ll_item
 * taps are reported as child clicks. Images load through Glide with the memory cache skipped, and
 * a tag on the ImageView records the last url requested.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderItemBean;

import java.util.List;

public class RecoveryTypeAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    private Context context;
    private String logTag = "RcvRecoveryTypeAdapter";
    private List<OrderItemBean> items;

    public RecoveryTypeAdapter(Context context, int layoutId, List<OrderItemBean> data) {
        super(layoutId, data);
        this.context = context;
        this.items = data;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final OrderItemBean bean) {
        ImageView ivleft = (ImageView) holder.getView(R.id.iv_item_i);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        String url = bean.getImgUrl();
        String name = bean.getName();
        // the image url is kept as a tag so the same image is not loaded again
        Object tag = ivleft.getTag(R.id.tv_name);
        // Appending "" turns a null url into the text "null" before it is compared with the stored
        // tag.
        if (!(url + "").equals(tag)) {
            ivleft.setTag(R.id.tv_name, null);
            final Drawable placeHolder = context.getResources().getDrawable(R.mipmap.save_img);
            // skipMemoryCache(true) means a new load never reads from Glide's memory cache.
            Glide.with(context).load(url)
                    .skipMemoryCache(true)
                    .placeholder(placeHolder)
                    .into(ivleft);
            ivleft.setTag(R.id.tv_name, url);
        }
        holder.setText(R.id.tv_name, name)
                .addOnClickListener(R.id.ll_item);

        // The background is reset in both branches, so a recycled tile never keeps an earlier
        // highlight.
        if (bean.isSelect()) {
            llItem.setBackground(context.getResources().getDrawable(R.drawable.shape_type_blue_bg5));
        } else {
            llItem.setBackground(null);
        }
    }


}
