/*
 * Binds CityListBean cells through BaseQuickAdapter's convert, which runs on every bind.
 */
package com.dorvobex.user.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.CityListBean;

import java.util.List;

/**
 * Hot city cell: the city name, highlighted when selected. The cell reports a child click.
 */
public class HotCityAdapter extends BaseQuickAdapter<CityListBean, BaseViewHolder> {

    public HotCityAdapter(int layoutResId, List<CityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityListBean bean) {
        // Selection is read from the bean on each bind, so a change to isSelect shows only after
        // the adapter is notified; ll_item is registered for the item-child listener.
        holder.setText(R.id.tv_name, bean.getCityName())
                .setBackgroundRes(R.id.ll_item, bean.isSelect() ? R.drawable.shape_blue_bg_10 : R.drawable.shape_no_select_blue_bg)
                .addOnClickListener(R.id.ll_item);
    }
}
