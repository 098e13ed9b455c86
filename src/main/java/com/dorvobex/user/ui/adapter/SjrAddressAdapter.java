/*
 * Binds SjrAddressBean rows through BaseQuickAdapter's convert, rebuilding every view from the
 * bean on each bind; the kept Context resolves the badge colours.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.SjrAddressBean;

import java.util.List;

/**
 * Address row. The full address joins province, city, area and street with no separator.
 */
public class SjrAddressAdapter extends BaseQuickAdapter<SjrAddressBean, BaseViewHolder> {
    private Context context;

    public SjrAddressAdapter(Context context, int layoutId, List<SjrAddressBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SjrAddressBean bean) {

        // The parts read below are joined directly, e.g. 广东省, 广州市, 天河区 and 体育西路 show as
        // 广东省广州市天河区体育西路.
        String city = bean.getCity();
        String area = bean.getArea();
        String address = bean.getAddress();
        String sheng = bean.getProvince();
        // The label drives the badge text, background and colour; it is compared with equals, so
        // it must not be null, and only exact matches select a style.
        String label = bean.getLabel();
        // Badge style by label: 公司 and 朋友 share one look, 客户 has its own, and any other label gets
        // the blue default.
        holder.setText(R.id.tv_address, sheng + city + area + address)
                .setText(R.id.tv_bq, label)
                .setText(R.id.tv_user_name, bean.getName())
                .setText(R.id.tv_user_phone, bean.getPhone())
                .setImageResource(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_pop_selected : R.mipmap.ic_pop_no_select)
                .setBackgroundRes(R.id.tv_bq, (label.equals("公司") || label.equals("朋友")) ? R.drawable.shape_company_select_bg_i : (label.equals("客户")) ? R.drawable.shape_customer_select_bg : R.drawable.shape_blue_bg_5)
                .setTextColor(R.id.tv_bq, (label.equals("公司") || label.equals("朋友")) ? context.getResources().getColor(R.color.company_color_97) : (label.equals("客户")) ? context.getResources().getColor(R.color.bule_ii) : context.getResources().getColor(R.color.theme_bule_color_i));

        // Both ids are registered so the item-child listener can tell an edit tap from a row tap.
        holder.addOnClickListener(R.id.iv_editxt)
                .addOnClickListener(R.id.ll_item);


    }
}
