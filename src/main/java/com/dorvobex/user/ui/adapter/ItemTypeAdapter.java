/*
 * Binds OrderItemBean rows through BaseQuickAdapter, loading each image with Glide through the
 * kept Context.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderItemBean;

import java.util.List;

/**
 * Recovery category row: image and name, highlighted when selected. The row reports a child
 * click.
 */
public class ItemTypeAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    private Context context;

    public ItemTypeAdapter(Context context, int layoutId, List<OrderItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderItemBean bean) {
        // The image is loaded from the bean's URL on every bind, with save_img shown meanwhile;
        // Glide drops the earlier load on the same ImageView when a row is reused.
        Glide.with(context).load(bean.getImgUrl()).placeholder(R.mipmap.save_img).into((ImageView) holder.getView(R.id.iv_item_i));
        // The background follows isSelect, so a selection change needs a notify before it shows.
        holder.setText(R.id.tv_name, bean.getName())
                .setBackgroundRes(R.id.ll_item, bean.isSelect() ? R.drawable.shape_type_blue_bg5 : R.drawable.shape_type_whitef0_bg5)
                .addOnClickListener(R.id.ll_item);
    }
}
