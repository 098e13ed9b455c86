package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.TimeListBean;

import java.util.List;

/**
 * Shows the day followed by its date in brackets. The selected day uses white, others gray.
 */
public class TimeListAdapter extends a_2<TimeListBean, b_2> {
    private Context context;

    public TimeListAdapter(Context context, int layoutId, List<TimeListBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(final b_2 holder, final TimeListBean bean) {
        holder.a(R.id.tv_time_i, bean.getDay() + "(" + bean.getGoDate() + ")")
                .c(R.id.ll_item, bean.isSelect() ? R.color.white : R.color.gray_color_eb)
                .c(R.id.ll_item);

    }


}
