/*
 * Binds each path string to an image row with Glide, using the Context it keeps.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;

import java.util.List;

/**
 * Picked photo row: the image at the given file path.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ImageAdapter(Context context, int layoutId, List<String> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String path) {
        // Glide shows save_img until the file loads and, on a recycled row, replaces the earlier
        // request on the same ImageView.
        Glide.with(context).load(path).placeholder(R.mipmap.save_img).into((ImageView) holder.getView(R.id.iv_image));
    }
}
