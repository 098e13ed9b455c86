/*
 * Binds each JjrAddressBean to a row through BaseQuickAdapter's convert, which runs on every bind,
 * so all view state comes from the bean each time and a recycled row carries nothing over. The
 * kept Context is used only to resolve the badge colour.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.JjrAddressBean;

import java.util.List;

/**
 * The user's own address row: short address and door number, label badge, name, phone and the
 * selected mark. The row and its edit icon report child clicks.
 */
public class AddressAdapter extends BaseQuickAdapter<JjrAddressBean, BaseViewHolder> {
    private Context context;

    public AddressAdapter(Context context, int layoutId, List<JjrAddressBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final JjrAddressBean bean) {
        // Read once because the badge text, background and colour all depend on it; a null label
        // gets the default style, since the checks call equals on the constant.
        String label = bean.getLabel();
        // 公司 gets the company badge; any other label the blue default.
        holder.setText(R.id.tv_address, bean.getAbbreviation() + bean.getDoor())
                .setText(R.id.tv_bq, label)
                .setText(R.id.tv_user_name, bean.getName())
                .setText(R.id.tv_user_phone, bean.getPhone())
                .setImageResource(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_pop_selected : R.mipmap.ic_pop_no_select)
                .setBackgroundRes(R.id.tv_bq, "公司".equals(label) ? R.drawable.shape_company_select_bg_i : R.drawable.shape_blue_bg_5)
                .setTextColor(R.id.tv_bq, context.getResources().getColor("公司".equals(label) ? R.color.company_color_97 : R.color.theme_bule_color_i));

        // Registering both ids lets the adapter's item-child listener tell an edit tap from a row
        // tap by the clicked view's id.
        holder.addOnClickListener(R.id.iv_editxt)
                .addOnClickListener(R.id.ll_item);
    }
}
