package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderTypeItemBean;

import java.util.List;

/**
 * 订单类型选择
 */
public class OrderTypeSelectAdapter extends a_2<OrderTypeItemBean, b_2> {
    /**
     * Selection decides both the row background and the add or delete icon.
     */
    private Context context;

    public OrderTypeSelectAdapter(Context context, int layoutId, List<OrderTypeItemBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void a(b_2 holder, final OrderTypeItemBean bean) {
        holder.a(false);
        LinearLayout llItem = (LinearLayout) holder.d(R.id.ll_item);
        // Set in both branches, so recycled rows drop the previous highlight. Selected items use
        // the delete icon, others the add icon.
        llItem.setBackground(bean.isSelect() ? context.getResources().getDrawable(R.drawable.shape_type_blue_bg5) : context.getResources().getDrawable(R.drawable.shape_type_whitef0_bg5));

        holder.a(R.id.tv_name, bean.getName())
                .b(R.id.iv_select, bean.isSelect() ? R.mipmap.ic_delete_blue : R.mipmap.ic_add_blue)
                .a(R.id.tv_price, bean.getPrice() + "元/" + bean.getUnit())
                .c(R.id.ll_item);

    }


}
