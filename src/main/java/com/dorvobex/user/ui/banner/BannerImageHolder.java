/*
 * Loads each banner item with Glide into the banner_image view of a fixed slide layout, showing a
 * default banner picture until the load finishes. The item is passed to Glide as it is, so it can
 * be any source Glide's load accepts.
 */
package com.dorvobex.user.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.zhpan.bannerview.holder.ViewHolder;

public class BannerImageHolder implements ViewHolder<Object> {

    private int layoutId;
    private Context context;

    public BannerImageHolder(int layoutId ,Context context){
        this.layoutId = layoutId;
        this.context = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }

    @Override
    public void onBind(View view, Object data, int i, int i1) {
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_image);
        Glide.with(context).load(data).placeholder(R.mipmap.ic_default_banner).into(imageView);
    }
}
