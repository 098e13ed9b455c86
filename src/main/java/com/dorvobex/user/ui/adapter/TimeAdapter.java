package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.TimeBean;

import java.util.List;

public class TimeAdapter extends a_2<TimeBean, b_2> {
    private Context context;

    public TimeAdapter(Context context, int layoutId, List<TimeBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(final b_2 holder, final TimeBean bean) {
        // Selected: select icon and theme blue text. Unselected: 0 instead of an icon resource,
        // and gray text.
        holder.a(R.id.tv_time_ii, bean.getName())
                .b(R.id.iv_select, bean.isSelected() ? R.mipmap.ic_select_time : 0)
                .d(R.id.tv_time_ii, !bean.isSelected() ? context.getResources().getColor(R.color.gray_color_666) : context.getResources().getColor(R.color.theme_bule_color_i))
                .c(R.id.ll_time_item);

    }


}
