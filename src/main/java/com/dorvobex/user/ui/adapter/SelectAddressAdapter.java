/*
 * Binds SelectAddressBean rows through BaseQuickAdapter; the Context argument is not kept.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.SelectAddressBean;

import java.util.List;

/**
 * Place suggestion row: title, address and the selected mark. The row reports a child click.
 */
public class SelectAddressAdapter extends BaseQuickAdapter<SelectAddressBean, BaseViewHolder> {
    public SelectAddressAdapter(Context context, int layoutId, List<SelectAddressBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SelectAddressBean bean) {
        // The check image follows isSelect on every bind, so moving the selection needs a notify
        // to redraw; ll_item is registered so the row tap reaches the item-child listener.
        holder.setText(R.id.tv_title, bean.getpTitle())
                .setText(R.id.tv_address, bean.getAddress())
                .setImageResource(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_pop_selected : R.mipmap.ic_pop_no_select)
                .addOnClickListener(R.id.ll_item);
    }
}
