/*
 * Binds mailing orders to list rows through BaseQuickAdapter. One status string decides which
 * action buttons and sections show, and every row shares it. The screen sets the status in the
 * constructor, or later with setStatus, which rebinds all rows. Taps on cancel, delete, pay and
 * the row itself are reported as child clicks to whatever listener the hosting screen set.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MailingBean;

import java.util.List;

public class MailingAdapter extends BaseQuickAdapter<MailingBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds one status for the whole list, not one per item. The constructor always overwrites the
     * "1" default, and the value must not be null because equals is called on it.
     */
    private String status = "1";

    public MailingAdapter(Context context, int layoutId, List<MailingBean> data,String status) {
        super(layoutId, data);
        this.context = context;
        this.status = status;
    }


    /**
     * The buttons depend only on this field, so notifyDataSetChanged redraws every visible row
     * with the new status.
     */
    public void setStatus(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MailingBean mailingBean) {
        RelativeLayout llOrder = (RelativeLayout) holder.getView(R.id.rl_order);
        TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
        TextView tvFukuan = (TextView) holder.getView(R.id.tv_fukuan);
        TextView tvDelect = (TextView) holder.getView(R.id.tv_delect);
        TextView tvHorizontal = (TextView) holder.getView(R.id.tv_horizontal);

        // Each visibility is set again on every bind, so a recycled row never keeps buttons from
        // an earlier status. For example, status "4" hides cancel, delete, pay and tv_horizontal,
        // and shows rl_order.
        tvCancel.setVisibility(status.equals("1") ? View.VISIBLE : View.GONE);
        tvDelect.setVisibility(status.equals("5") ? View.VISIBLE : View.GONE);
        //待付款
        tvFukuan.setVisibility(status.equals("3") ? View.VISIBLE : View.GONE);
        tvHorizontal.setVisibility(status.equals("4") || status.equals("2") ? View.GONE : View.VISIBLE);
        llOrder.setVisibility(status.equals("4") ? View.VISIBLE : View.GONE);


        holder.setText(R.id.tv_order_number, "订单号：" + mailingBean.getOrderNo())
                .setText(R.id.tv_kd, mailingBean.getKuaidi())
                .setText(R.id.tv_time, "下单时间：" + mailingBean.getCreateTime())
                .setText(R.id.tv_jj_name, mailingBean.getSenderName())
                .setText(R.id.tv_jj_city, mailingBean.getSenderCity())
                .setText(R.id.tv_sj_name, mailingBean.getRecipientName())
                .setText(R.id.tv_sj_city, mailingBean.getRecipientCity());
        // These ids only raise child-click events. The actual cancel, delete and pay handling
        // belongs to the listener set on this adapter.
        holder.addOnClickListener(R.id.tv_cancel)//取消订单
                .addOnClickListener(R.id.tv_delect)//删除订单
                .addOnClickListener(R.id.tv_fukuan)//付款
                .addOnClickListener(R.id.ll_item);
    }

}
