package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderTypeItemBean;

import java.util.List;

/**
 * Cart row: the chosen item's name and price per unit, with a remove icon that reports a child
 * click.
 */
public class CardAdapter extends a_2<OrderTypeItemBean, b_2> {
    public CardAdapter(Context context, int layoutId, List<OrderTypeItemBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void a(b_2 holder, final OrderTypeItemBean bean) {
        holder.a(R.id.tv_name, bean.getName())
                .a(R.id.tv_price, bean.getPrice() + "元/" + bean.getUnit())
                .c(R.id.iv_delect);
    }
}
