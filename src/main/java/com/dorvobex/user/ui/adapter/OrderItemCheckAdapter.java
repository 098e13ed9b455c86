/*
 * Shows each OrderItemBean as a name and an icon. The tv_hz marker shows only for selected items,
 * and taps on ll_item go to the child-click listener.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderItemBean;

import java.util.ArrayList;

public class OrderItemCheckAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    private Context context;

    public OrderItemCheckAdapter(Context context, int layoutId, ArrayList<OrderItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderItemBean bean) {
        // The marker follows isSelect only when a row is bound. After a bean's flag changes, the
        // caller must notify the adapter before the marker updates.
        holder.setText(R.id.tv_name, bean.getName())
                .setImageResource(R.id.iv_left, bean.getBitmap())
                .setVisible(R.id.tv_hz, bean.isSelect())
                .addOnClickListener(R.id.ll_item);

    }


}
