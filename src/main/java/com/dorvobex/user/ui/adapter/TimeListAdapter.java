/*
 * Lists days as labels made of day and goDate. The selected row gets a white background and the
 * others gray. Taps on ll_item are reported as child clicks.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.TimeListBean;

import java.util.List;

public class TimeListAdapter extends BaseQuickAdapter<TimeListBean, BaseViewHolder> {
    private Context context;

    public TimeListAdapter(Context context, int layoutId, List<TimeListBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TimeListBean bean) {
        // The label is the day followed by goDate in parentheses. Because the background is set on
        // every bind, the highlight moves when isSelect changes and the adapter is notified.
        holder.setText(R.id.tv_time_i, bean.getDay() + "(" + bean.getGoDate() + ")")
                .setBackgroundRes(R.id.ll_item, bean.isSelect() ? R.color.white : R.color.gray_color_eb)
                .addOnClickListener(R.id.ll_item);

    }


}
