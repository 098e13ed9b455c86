package com.dorvobex.user.ui.adapter;

import com.b.a.a.a.b_2;
import com.recycler.base.adapter.core.BaseRecyclerAdapter;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.CityListBean;

import java.util.List;

/**
 * Hot city cell: the city name, highlighted when selected. The cell reports a child click.
 */
public class HotCityAdapter extends BaseRecyclerAdapter<CityListBean> {

    public HotCityAdapter(int layoutResId, List<CityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(b_2 holder, CityListBean bean) {
        holder.a(R.id.tv_name, bean.getCityName())
                .c(R.id.ll_item, bean.isSelect() ? R.drawable.shape_blue_bg_10 : R.drawable.shape_no_select_blue_bg)
                .c(R.id.ll_item);
    }
}
