package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MainBottomItemBean_ii;

import java.util.List;

/**
 * Each row is built from the bean's title, two texts and bitmap alone. The stored context is never
 * read while binding.
 */
public class MainBottomItemAdapter extends a_2<MainBottomItemBean_ii, b_2> {

    private Context context;

    public MainBottomItemAdapter(Context context, int layoutId, List<MainBottomItemBean_ii> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(final b_2 holder, final MainBottomItemBean_ii bean) {
        holder.a(R.id.tv_i, bean.getTitle())
                .a(R.id.tv_ii, bean.getTxt_i())
                .a(R.id.tv_iii, bean.getTxt_ii())
                .c(R.id.rl_item)
                .b(R.id.iv_image, bean.getBitmap());
    }


}
