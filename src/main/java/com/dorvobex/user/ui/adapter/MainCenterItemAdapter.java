package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MainCenterItemBean;

import java.util.List;

/**
 * Each row depends only on the bean's name and bitmap. The stored context is never read while
 * binding.
 */
public class MainCenterItemAdapter extends a_2<MainCenterItemBean, b_2> {

    private Context context;

    public MainCenterItemAdapter(Context context, int layoutId, List<MainCenterItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(final b_2 holder, final MainCenterItemBean bean) {
        holder.a(R.id.tv_name, bean.getName())
                .b(R.id.iv_btn, bean.getBitmap())
                .c(R.id.ll_item);
    }


}
