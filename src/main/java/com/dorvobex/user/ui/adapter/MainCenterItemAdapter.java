/*
 * Shows each MainCenterItemBean as a named image button and reports taps on ll_item through the
 * adapter's child-click listener.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MainCenterItemBean;

import java.util.List;

public class MainCenterItemAdapter extends BaseQuickAdapter<MainCenterItemBean, BaseViewHolder> {

    private Context context;

    public MainCenterItemAdapter(Context context, int layoutId, List<MainCenterItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MainCenterItemBean bean) {
        // getBitmap is used as a drawable resource id for iv_btn, not as a decoded bitmap.
        holder.setText(R.id.tv_name, bean.getName())
                .setImageResource(R.id.iv_btn, bean.getBitmap())
                .addOnClickListener(R.id.ll_item);
    }


}
