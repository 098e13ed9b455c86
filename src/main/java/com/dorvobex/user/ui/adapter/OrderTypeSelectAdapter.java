/*
 * Lists selectable order types. Each row's background and add/remove icon follow the bean's
 * isSelect flag, and taps on ll_item go to the child-click listener.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderTypeItemBean;

import java.util.List;

/**
 * 订单类型选择
 */
public class OrderTypeSelectAdapter extends BaseQuickAdapter<OrderTypeItemBean, BaseViewHolder> {
    private Context context;

    public OrderTypeSelectAdapter(Context context, int layoutId, List<OrderTypeItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderTypeItemBean bean) {
        // Keeps the holder out of the recycle pool, so one item's selected background cannot show
        // up on another item.
        holder.setIsRecyclable(false);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        // Both branches set a background, so the look always matches isSelect at bind time.
        llItem.setBackground(bean.isSelect() ? context.getResources().getDrawable(R.drawable.shape_type_blue_bg5) : context.getResources().getDrawable(R.drawable.shape_type_whitef0_bg5));

        // Selected rows show the delete icon and unselected rows show the add icon. The price
        // label reads price, then "元/", then unit.
        holder.setText(R.id.tv_name, bean.getName())
                .setImageResource(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_delete_blue : R.mipmap.ic_add_blue)
                .setText(R.id.tv_price, bean.getPrice() + "元/" + bean.getUnit())
                .addOnClickListener(R.id.ll_item);

    }


}
