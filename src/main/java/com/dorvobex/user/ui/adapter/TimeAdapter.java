/*
 * Shows time options with a check image and a blue label for the selected one, and gray text for
 * the rest. Taps on ll_time_item are reported as child clicks.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.TimeBean;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    private Context context;

    public TimeAdapter(Context context, int layoutId, List<TimeBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TimeBean bean) {
        // Unselected rows pass resource id 0 to setImageResource, which clears any check image
        // left on a recycled row. The text colour switches between gray and theme blue.
        holder.setText(R.id.tv_time_ii, bean.getName())
                .setImageResource(R.id.iv_select, bean.isSelected() ? R.mipmap.ic_select_time : 0)
                .setTextColor(R.id.tv_time_ii, !bean.isSelected() ? context.getResources().getColor(R.color.gray_color_666) : context.getResources().getColor(R.color.theme_bule_color_i))
                .addOnClickListener(R.id.ll_time_item);

    }


}
