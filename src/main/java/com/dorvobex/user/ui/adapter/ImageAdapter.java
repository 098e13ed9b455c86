package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;

import java.util.List;

/**
 * Picked photo row: the image at the given file path.
 */
public class ImageAdapter extends a_2<String, b_2> {
    private Context context;

    public ImageAdapter(Context context, int layoutId, List<String> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(b_2 holder, final String path) {
        Glide.with(context).load(path).b(R.mipmap.save_img).into((ImageView) holder.d(R.id.iv_image));
    }
}
