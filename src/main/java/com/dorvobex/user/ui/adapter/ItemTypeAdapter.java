package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderItemBean;

import java.util.List;

/**
 * Recovery category row: image and name, highlighted when selected. The row reports a child
 * click.
 */
public class ItemTypeAdapter extends a_2<OrderItemBean, b_2> {
    private Context context;

    public ItemTypeAdapter(Context context, int layoutId, List<OrderItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(b_2 holder, final OrderItemBean bean) {
        Glide.with(context).load(bean.getImgUrl()).b(R.mipmap.save_img).into((ImageView) holder.d(R.id.iv_item_i));
        holder.a(R.id.tv_name, bean.getName())
                .c(R.id.ll_item, bean.isSelect() ? R.drawable.shape_type_blue_bg5 : R.drawable.shape_type_whitef0_bg5)
                .c(R.id.ll_item);
    }
}
