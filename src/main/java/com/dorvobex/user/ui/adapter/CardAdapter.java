/*
 * Binds OrderTypeItemBean rows through BaseQuickAdapter; the Context argument is not kept.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderTypeItemBean;

import java.util.List;

/**
 * Cart row: the chosen item's name and price per unit, with a remove icon that reports a child
 * click.
 */
public class CardAdapter extends BaseQuickAdapter<OrderTypeItemBean, BaseViewHolder> {
    public CardAdapter(Context context, int layoutId, List<OrderTypeItemBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderTypeItemBean bean) {
        // Price and unit are joined with 元/, so price 2.5 and unit kg show as 2.5元/kg; iv_delect
        // is registered so the item-child listener receives the remove tap.
        holder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_price, bean.getPrice() + "元/" + bean.getUnit())
                .addOnClickListener(R.id.iv_delect);
    }
}
