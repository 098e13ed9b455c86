/*
 * Shows time choices as labels with a blue background when selected and a gray one otherwise. Taps
 * on ll_item are reported as child clicks.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.TimeBean;

import java.util.List;

public class SimpleTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    private Context context;

    public SimpleTimeAdapter(int layoutId, List<TimeBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TimeBean bean) {
        // The background is set again on every bind, so a row's look always follows isSelected
        // after the caller notifies the adapter.
        holder.setText(R.id.tv_item, bean.getName())
                .setBackgroundRes(R.id.tv_item, bean.isSelected() ? R.drawable.shape_blue_bg30_i : R.drawable.shape_gray_bg30_i)
                .addOnClickListener(R.id.ll_item);

    }


}
