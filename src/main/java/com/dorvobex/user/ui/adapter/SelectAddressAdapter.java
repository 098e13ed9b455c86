package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.SelectAddressBean;

import java.util.List;

/**
 * Place suggestion row: title, address and the selected mark. The row reports a child click.
 */
public class SelectAddressAdapter extends a_2<SelectAddressBean, b_2> {
    public SelectAddressAdapter(Context context, int layoutId, List<SelectAddressBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void a(b_2 holder, final SelectAddressBean bean) {
        holder.a(R.id.tv_title, bean.getpTitle())
                .a(R.id.tv_address, bean.getAddress())
                .b(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_pop_selected : R.mipmap.ic_pop_no_select)
                .c(R.id.ll_item);
    }
}
