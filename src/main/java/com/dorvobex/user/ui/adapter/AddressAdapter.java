package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.JjrAddressBean;

import java.util.List;

/**
 * The user's own address row: short address and door number, label badge, name, phone and the
 * selected mark. The row and its edit icon report child clicks.
 */
public class AddressAdapter extends a_2<JjrAddressBean, b_2> {
    private Context context;

    public AddressAdapter(Context context, int layoutId, List<JjrAddressBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(b_2 holder, final JjrAddressBean bean) {
        String label = bean.getLabel();
        // 公司 gets the company badge; any other label the blue default.
        holder.a(R.id.tv_address, bean.getAbbreviation() + bean.getDoor())
                .a(R.id.tv_bq, label)
                .a(R.id.tv_user_name, bean.getName())
                .a(R.id.tv_user_phone, bean.getPhone())
                .b(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_pop_selected : R.mipmap.ic_pop_no_select)
                .c(R.id.tv_bq, "公司".equals(label) ? R.drawable.shape_company_select_bg_i : R.drawable.shape_blue_bg_5)
                .d(R.id.tv_bq, context.getResources().getColor("公司".equals(label) ? R.color.company_color_97 : R.color.theme_bule_color_i));

        holder.c(R.id.iv_editxt)
                .c(R.id.ll_item);
    }
}
