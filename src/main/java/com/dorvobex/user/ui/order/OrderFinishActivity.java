/*
 * Shows the details of a finished order. initView reads the order number from the launching
 * Intent, asks the OrderDetailPresenter to load it and gives both lists a vertical layout.
 * showOrderDetail, the OrderDetailView callback, then fills the user header and attaches an
 * adapter to each list. It also stores the user's name, address and phone in activity fields,
 * which the status timeline adapter reads each time it binds a row, so they must be set before
 * that adapter is attached. Taps on the avatar, the evaluation button and the back view all arrive
 * through onViewClicked.
 */
package com.dorvobex.user.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderDetailBean;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.utils.OrderStatusUtils;
import com.dorvobex.user.view.LogisticsLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderFinishActivity extends BaseActivity implements OrderDetailView {
    @BindView(R.id.activity_order_finish)
    LinearLayout activityOrderFinish;
    /**
     * 回退按钮
     */
    @BindView(R.id.back_view)
    LinearLayout backView;
    /**
     * 头部标题
     */
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 订单号
     */
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    /**
     * 订单状态列表
     */
    @BindView(R.id.rcv_progress)
    RecyclerView rcvProgress;
    @BindView(R.id.iv_head_picture)
    CircleImageView ivHeadPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pingjia)
    TextView ivPingjia;

    /**
     * The base class keeps this object as presenter; initView casts it back to
     * OrderDetailPresenter, which works only as long as this method returns that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newOrderPresenter();
    }

    public OrderDetailPresenter newOrderPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_finish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("详情");
        // If the Intent has no such extra this is null, and null is passed on to the presenter
        // unchanged.
        String orderNo = getIntent().getStringExtra("orderNo"); //订单号
        ((OrderDetailPresenter) presenter).loadOrderDetail(orderNo);

        //订单类型列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvData.setLayoutManager(linearLayoutManager);

        //订单状态列表
        linearLayoutManager = new LinearLayoutManager(activity);
        // A second manager is made here because a LayoutManager can belong to only one
        // RecyclerView at a time; reusing the first one would make RecyclerView throw.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvProgress.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {

    }

    /**
     * 展示订单详情
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Both lists go to the adapters without copying; a null status list gives an empty
        // timeline because LogisticsAdapter.getItemCount checks for null.
        List<OrderDetailBean.OrderTypeListBean> orderTypeList = bean.getOrderTypeList();
        List<OrderDetailBean.OrderStatusListBean> orderStatusList = bean.getOrderStatusList();
        String headUrl = bean.getEnvUserAvatar();

        // Built as abbreviation, one space, position: abbreviation A and position Room 3 give A
        // Room 3; a null part shows up as the text null.
        address = bean.getAbbreviation() + " " + bean.getPosition();
        userName = bean.getEnvUserName();
        userPhone = bean.getEnvUserPhone();

        //用户信息
        tvName.setText(userName);
        // Glide shows the default head image until the avatar at headUrl has loaded.
        Glide.with(activity).load(headUrl).placeholder(R.mipmap.ic_defult_head_i).into(ivHeadPicture);

        //订单类型列表
        OrderTypeAdapter adapter = new OrderTypeAdapter(R.layout.rcv_adapter_order_item, orderTypeList);
        // New adapters are made on every call, so a later result replaces both lists instead of
        // adding to them.
        rcvData.setAdapter(adapter);

        //订单状态进度列表
        LogisticsAdapter logisticsAdapter = new LogisticsAdapter(activity, orderStatusList);
        rcvProgress.setAdapter(logisticsAdapter);
        // Tells RecyclerView that adapter changes do not change the list's own size, so it need
        // not lay out the list itself again when items change.
        rcvProgress.setHasFixedSize(true);
    }

    /**
     * Only the message is shown to the user; code is not used here.
     */
    @Override
    public void showError(String errorMsg, String code) {
        AppUtils.showMessage(activity, errorMsg);
    }

    /**
     * The avatar case does nothing, and the evaluation screen is opened with no extras, so it gets
     * no order number from this screen.
     */
    @OnClick({R.id.iv_head_picture, R.id.iv_pingjia, R.id.back_view })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_picture:
                break;
            case R.id.iv_pingjia:
                startActivity(new Intent(activity, ServiceEvaluationActivity.class));
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }


    /**
     * 订单类型适配器
     */
    private class OrderTypeAdapter extends BaseQuickAdapter<OrderDetailBean.OrderTypeListBean, BaseViewHolder> {

        /**
         * Each row is inflated from layoutResId, and convert fills it for one item of data.
         */
        public OrderTypeAdapter(int layoutResId, List<OrderDetailBean.OrderTypeListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.OrderTypeListBean item) {
            // The item image shows a default picture until it loads; the content reads price, 元/,
            // unit, so price 2 and unit kg give 2元/kg.
            Glide.with(activity).load(item.getRrtImgUrl()).placeholder(R.mipmap.ic_zhijin).into((ImageView) helper.getView(R.id.iv_item_i));
            helper.setText(R.id.tv_name, item.getTypeName())
                    .setText(R.id.tv_content, item.getPrice() + "元/" + item.getUnit());
        }
    }

    /**
     * 订单状态时间轴
     */
    private class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsViewHolder> {
        private String TAG = "ImageAdapter";
        private Context context;
        private List<OrderDetailBean.OrderStatusListBean> statusList;
        private LayoutInflater inflater;

        /**
         * The inflater is taken once from the given context, here the activity, and reused for
         * every row.
         */
        public LogisticsAdapter(Context context, List<OrderDetailBean.OrderStatusListBean> beanList) {
            this.context = context;
            this.statusList = beanList;
            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The second parameter is the view type, whatever its name says; attachToRoot is false
            // so the row gets the parent's layout params while RecyclerView adds it itself.
            View v = inflater.inflate(R.layout.logistics_item, parent, false);
            return new LogisticsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LogisticsViewHolder holder, int position) {
            // RecyclerView binds only positions below getItemCount, so get stays in range.
            OrderDetailBean.OrderStatusListBean bean = statusList.get(position);


            // The first row, the last row and the rows between get different states; with four
            // rows this step gives 0, 1, 1, 2, and with a single row the first branch wins.
            if (position == 0) {
                holder.logisticsView.setState(0);
            } else if (position == statusList.size() - 1) {
                holder.logisticsView.setState(2);
            } else {
                holder.logisticsView.setState(1);
            }

            // Row 0 then gets its own states and the title colours for both texts; every other row
            // keeps the state set above.
            if (position == 0) {
                holder.logisticsView.setState(3);
                holder.timeText.setTextColor(getResources().getColor(R.color.text_title_color));
                holder.descText.setTextColor(getResources().getColor(R.color.blank_color_2A));
                if (position == 0) {
                    holder.logisticsView.setState(4);
                } else if (position == statusList.size() - 1) {
                    holder.logisticsView.setState(5);
                }
            } else {
                // A recycled row 0 holder gets the layout's colours back.
                holder.timeText.setTextColor(getResources().getColor(R.color.text_gray_9));
                holder.descText.setTextColor(getResources().getColor(R.color.text_gray_9));
            }

            // The int status is turned into its decimal text, so 3 becomes 3, before both lookups.
            int status = bean.getStatus();
            String statusText = OrderStatusUtils.getOrderStatusText(status + "");
            // The first line reads status text, three spaces, then the creation time.
            holder.timeText.setText(statusText + "   " + bean.getCreateTime());
            // The message is built from the user fields that showOrderDetail stored, so every row
            // reflects the order loaded last.
            String message = OrderStatusUtils.getOrderStatusMessage(status + "", userName, address, userPhone);
            holder.descText.setText(message);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no row is bound and get is never reached.
            return statusList == null ? 0 : statusList.size();
        }

        class LogisticsViewHolder extends RecyclerView.ViewHolder {
            LogisticsLayout logisticsView;
            TextView timeText;
            TextView descText;

            /**
             * Each row view must contain tv_time, tv_desc and a LogisticsLayout with id root; the
             * state 2 set here is replaced whenever the row is bound.
             */
            public LogisticsViewHolder(View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.tv_time);
                descText = itemView.findViewById(R.id.tv_desc);
                logisticsView = itemView.findViewById(R.id.root);
                logisticsView.setState(2);
            }
        }
    }

    /**
     * Written by showOrderDetail and read by LogisticsAdapter while binding; all three are null
     * until the first result arrives.
     */
    private String address;
    private String userName;
    private String userPhone;
}
