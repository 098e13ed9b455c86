/*
 * Renders recycling orders. Each row shows contact, address, times and estimated weight, plus one
 * nested list of the order's waste types. Completed orders also show a money total. A single
 * status string, passed in or changed with setStatus, decides which times, buttons and totals
 * show, and it is handed to each nested OrderTypeAdapter. Tapping a nested type item opens a
 * detail screen chosen by status and passes the order number. Taps on the outer row's buttons are
 * reported to the hosting screen as child clicks.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OederListBean;
import com.dorvobex.user.ui.order.OrderFinishActivity;
import com.dorvobex.user.ui.order.OrderReceivedDetailsActivity;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OederListBean.RecordsBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds one status shared by every row and every nested adapter built during binding. It must
     * not be null, because equals is called on it throughout.
     */
    private String status = "1";

    public OrderListAdapter(Context context, int layoutId, List<OederListBean.RecordsBean> data, String status) {
        super(layoutId, data);
        this.context = context;
        this.status = status;
    }


    /**
     * Nested adapters are rebuilt on each bind, so the notifyDataSetChanged here also passes the
     * new status down to them.
     */
    public void setStatus(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OederListBean.RecordsBean bean) {
        List<OederListBean.RecordsBean.OrderTypeListBean> orderTypeList = bean.getOrderTypeList();
        List<OederListBean.RecordsBean.OrderStatusListBean> orderStatusList = bean.getOrderStatusList();
        RecyclerView rcvItemData = (RecyclerView) holder.getView(R.id.rcv_item_data);
        // Building a fresh layout manager and nested adapter on every bind stops a recycled row
        // from showing the previous order's types.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvItemData.setLayoutManager(layoutManager);
        // The nested adapter gets the current status and this order's type list. It keeps that
        // status until the row is bound again.
        OrderTypeAdapter typeAdapter = new OrderTypeAdapter(context, R.layout.rcv_adapter_order_item, orderTypeList, status);
        rcvItemData.setAdapter(typeAdapter);
        // Captured as final so the anonymous listener below can open the detail screen for this
        // row's order.
        final String orderNo = bean.getOrderNo();
        //订单详情
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only status "4" (finish screen) and status "2" (received-details screen) react
                // to a tap on a nested item. Any other status ignores it.
                if (id == R.id.ll_item) {
                    if (status.equals("4")) {
                        context.startActivity(new Intent(context, OrderFinishActivity.class).putExtra("orderNo", orderNo));
                    } else if (status.equals("2")) {
                        context.startActivity(new Intent(context, OrderReceivedDetailsActivity.class).putExtra("orderNo", orderNo));
                    }
                }
            }
        });
        String reserveTime = bean.getReserveTime();
        String predictWeight = bean.getPredictWeight();
        Double allMoney = 0.0;
        for (int i = 0; i < orderTypeList.size(); i++) {
            OederListBean.RecordsBean.OrderTypeListBean orderTypeListBean = orderTypeList.get(i);
            String weight = orderTypeListBean.getWeight();
            // An empty weight counts as 1.0 and an empty price as 0.0. Example: items (price 2.5,
            // weight 4) and (price 3, empty weight) give 10 + 3 = 13. Text that is not numeric
            // makes parseDouble throw NumberFormatException.
            weight = TextUtils.isEmpty(weight) ? "1.0" : weight;
            String price = orderTypeListBean.getPrice();
            price = TextUtils.isEmpty(price) ? "0.0" : price;
            double money = Double.parseDouble(price) * Double.parseDouble(weight);
            allMoney += money;
        }
        // Rounds the sum half-up to two decimals, so 12.3456 becomes 12.35. BigDecimal(double)
        // rounds the exact binary value of the double, not its printed form.
        double money = new BigDecimal(allMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Code 200 fills the order-taken time and code 400 the finish time. If a code repeats, the
        // last entry wins. If a code is missing, that view keeps its earlier text.
        for (int i = 0; i < orderStatusList.size(); i++) {
            OederListBean.RecordsBean.OrderStatusListBean statusListBean = orderStatusList.get(i);
            int statusCode = statusListBean.getStatus();
            String statusTime = statusListBean.getCreateTime();
            if (statusCode == 200) {
                holder.setText(R.id.tv_jiedan, "接单时间：" + statusTime);
            }
            if (statusCode == 400) {
                holder.setText(R.id.tv_finish_time, "完成时间：" + statusTime);
            }
        }
        // predictWeight "1" and "2" map to the two lower weight ranges, and any other value maps
        // to the top range. An empty reserveTime shows the immediate-pickup label. The visibility
        // lines below depend only on status. For example, status "4" hides pickup time, edit,
        // cancel, delete and tv_horizontal, and shows the taken time, finish time and total.
        holder.setText(R.id.tv_name, bean.getContactsName())
                //立即上门回收
                .setText(R.id.tv_time_i, TextUtils.isEmpty(reserveTime) ? "立即上门回收" : reserveTime)
                //详细地址
                .setText(R.id.tv_detail_address, bean.getAbbreviation() + bean.getDoor())
                .setText(R.id.tv_address, bean.getPosition())
                //总金额
                .setText(R.id.tv_all_money, "¥ " + money)
                //预估重量
                .setText(R.id.tv_weight, "预估重量：" + (predictWeight.equals("1") ? "5-50公斤" : predictWeight.equals("2") ? "50-100公斤" : "100公斤以上"))
                .setText(R.id.tv_xiadan, "下单时间：" + bean.getCreateTime());
        ((TextView) holder.getView(R.id.tv_time_i)).setVisibility(status.equals("1") || status.equals("2") ? View.VISIBLE : View.GONE);//上门回收
        ((TextView) holder.getView(R.id.tv_jiedan)).setVisibility(status.equals("1") || status.equals("5") ? View.GONE : View.VISIBLE);//接单时间
        ((TextView) holder.getView(R.id.tv_update)).setVisibility(status.equals("1") || status.equals("2") ? View.VISIBLE : View.GONE);//修改
        ((TextView) holder.getView(R.id.tv_cancel)).setVisibility(status.equals("1") || status.equals("2") ? View.VISIBLE : View.GONE);//取消订单
        ((TextView) holder.getView(R.id.tv_delect)).setVisibility(status.equals("5") ? View.VISIBLE : View.GONE);//删除订单
        ((TextView) holder.getView(R.id.tv_horizontal)).setVisibility(status.equals("4") ? View.GONE : View.VISIBLE);
        ((TextView) holder.getView(R.id.tv_finish_time)).setVisibility(status.equals("4") ? View.VISIBLE : View.GONE);//完成时间
        ((LinearLayout) holder.getView(R.id.ll_all_money)).setVisibility(status.equals("4") ? View.VISIBLE : View.GONE);//总金额
        // Only the outer row's buttons go to the hosting screen's listener. Nested ll_item taps
        // are handled by the listener set above.
        holder.addOnClickListener(R.id.tv_cancel)//取消订单
                .addOnClickListener(R.id.tv_update)//修改订单
                .addOnClickListener(R.id.tv_delect)//删除订单
                .addOnClickListener(R.id.ll_item);
    }

    /**
     * Inner adapter for one order's type lines. It keeps its own copy of the status, so later
     * setStatus calls reach it only when the outer row rebinds and builds a new instance.
     */
    public class OrderTypeAdapter extends BaseQuickAdapter<OederListBean.RecordsBean.OrderTypeListBean, BaseViewHolder> {
        private Context context;
        private String status = "1";

        public OrderTypeAdapter(Context context, int layoutId, List<OederListBean.RecordsBean.OrderTypeListBean> data, String status) {
            super(layoutId, data);
            this.context = context;
            this.status = status;
        }

        @Override
        protected void convert(BaseViewHolder holder, OederListBean.RecordsBean.OrderTypeListBean orderTypeBean) {
            ImageView ivLeft = (ImageView) holder.getView(R.id.iv_item_i);
            // Glide shows the placeholder until the type image finishes loading.
            Glide.with(context).load(orderTypeBean.getRrtImgUrl())
                    .placeholder(R.mipmap.ic_zhijin).into(ivLeft);
            // An empty weight counts as "1" here and an empty price as "0.0", as in the order
            // total. Example: price 3.5 gives a line total of 3.5.
            String weight = orderTypeBean.getWeight();
            weight = TextUtils.isEmpty(weight) ? "1" : weight;
            String price = orderTypeBean.getPrice();
            price = TextUtils.isEmpty(price) ? "0.0" : price;

            double money = Double.parseDouble(price) * Double.parseDouble(weight);
            // The line total is price times weight, rounded half-up to two decimals. Example:
            // price "2.5" and weight "3" give 7.5, shown as "¥ 7.5". tv_content shows the raw
            // price text.
            money = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.setText(R.id.tv_name, orderTypeBean.getTypeName())
                    .setText(R.id.tv_content, price + "元/" + orderTypeBean.getUnit())
                    .setText(R.id.tv_weight, weight + " " + orderTypeBean.getUnit())
                    .setText(R.id.tv_price, "¥ " + (TextUtils.isEmpty(money + "") ? "0.0" : money));
            // Statuses "1" and "2" show the unit price tv_dj and hide the total and quantity.
            // Every other status does the opposite. The ll_item tap is handled by the listener
            // OrderListAdapter attaches.
            holder.addOnClickListener(R.id.ll_item);
            ((TextView) holder.getView(R.id.tv_dj)).setVisibility(status.equals("1") || status.equals("2") ? View.VISIBLE : View.GONE);//单价
            ((TextView) holder.getView(R.id.tv_price)).setVisibility(status.equals("1") || status.equals("2") ? View.GONE : View.VISIBLE);//总价
            ((TextView) holder.getView(R.id.tv_weight)).setVisibility(status.equals("1") || status.equals("2") ? View.GONE : View.VISIBLE);//数量
        }

    }


}
