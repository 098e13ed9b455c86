/*
 * Fills each row with a title, two text lines and an image from a MainBottomItemBean_ii, and
 * reports taps on rl_item through the adapter's child-click listener.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MainBottomItemBean_ii;

import java.util.List;

public class MainBottomItemAdapter extends BaseQuickAdapter<MainBottomItemBean_ii, BaseViewHolder> {

    private Context context;

    public MainBottomItemAdapter(Context context, int layoutId, List<MainBottomItemBean_ii> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MainBottomItemBean_ii bean) {
        // getBitmap must return a drawable resource id, because it is passed to setImageResource
        // and not decoded as a bitmap.
        holder.setText(R.id.tv_i, bean.getTitle())
                .setText(R.id.tv_ii, bean.getTxt_i())
                .setText(R.id.tv_iii, bean.getTxt_ii())
                .addOnClickListener(R.id.rl_item)
                .setImageResource(R.id.iv_image, bean.getBitmap());
    }


}
