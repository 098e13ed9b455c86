package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderItemBean;

import java.util.ArrayList;

/**
 * Each row reads only name, bitmap and selection. The constructor requires an ArrayList.
 */
public class OrderItemCheckAdapter extends a_2<OrderItemBean, b_2> {
    private Context context;

    public OrderItemCheckAdapter(Context context, int layoutId, ArrayList<OrderItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(final b_2 holder, final OrderItemBean bean) {
        holder.a(R.id.tv_name, bean.getName())
                .b(R.id.iv_left, bean.getBitmap())
                .c(R.id.tv_hz, bean.isSelect())
                .c(R.id.ll_item);

    }


}
