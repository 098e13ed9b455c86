package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.TimeBean;

import java.util.List;

/**
 * Selected chips use the blue rounded shape, others gray. Only name and selection are read.
 */
public class SimpleTimeAdapter extends a_2<TimeBean, b_2> {
    private Context context;

    public SimpleTimeAdapter(int layoutId, List<TimeBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(final b_2 holder, final TimeBean bean) {
        holder.a(R.id.tv_item, bean.getName())
                .c(R.id.tv_item, bean.isSelected() ? R.drawable.shape_blue_bg30_i : R.drawable.shape_gray_bg30_i)
                .c(R.id.ll_item);

    }


}
