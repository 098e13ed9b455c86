/*
 * Shows the user's orders as a paged, pull-to-refresh list split into status tabs, and forwards
 * row actions to OrderListPresenter. Choosing a tab sets orderType, which the adapter uses to draw
 * rows, and statusCode, which is sent with every load. pageMode records whether a load is a
 * refresh ("0") or a load-more ("1"). The presenter answers through showOrderList,
 * showCancelResult and showError. An OrderRefreshEvent on the EventBus reloads the current tab
 * from its first page.
 */
package com.dorvobex.user.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OederListBean;
import com.dorvobex.user.bean.UpdateOrderBean;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.OrderRefreshEvent;
import com.dorvobex.user.ui.adapter.OrderListAdapter;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*****************************************************************************************
 *
 *
 * Description: 订单列表
 ******************************************************************************************/

@EventBusRegister
public class MyOrderListActivity extends BaseActivity implements OrderListView {


    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.tv_title_i)
    TextView tvTitleI;
    @BindView(R.id.tv_select_i)
    TextView tvSelectI;
    @BindView(R.id.rl_title_i)
    RelativeLayout rlTitleI;
    @BindView(R.id.tv_title_ii)
    TextView tvTitleIi;
    @BindView(R.id.tv_select_ii)
    TextView tvSelectIi;
    @BindView(R.id.rl_title_ii)
    RelativeLayout rlTitleIi;
    @BindView(R.id.tv_title_iii)
    TextView tvTitleIii;
    @BindView(R.id.tv_select_iii)
    TextView tvSelectIii;
    @BindView(R.id.rl_title_iii)
    RelativeLayout rlTitleIii;
    @BindView(R.id.tv_title_iv)
    TextView tvTitleIv;
    @BindView(R.id.tv_select_iv)
    TextView tvSelectIv;
    @BindView(R.id.rl_title_iv)
    RelativeLayout rlTitleIv;
    @BindView(R.id.tv_title_v)
    TextView tvTitleV;
    @BindView(R.id.tv_select_v)
    TextView tvSelectV;
    @BindView(R.id.rl_title_v)
    RelativeLayout rlTitleV;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_select_bg_i)
    TextView tvSelectBgI;
    @BindView(R.id.tv_select_bg_ii)
    TextView tvSelectBgIi;
    @BindView(R.id.tv_select_bg_iii)
    TextView tvSelectBgIii;
    @BindView(R.id.tv_select_bg_iv)
    TextView tvSelectBgIv;
    @BindView(R.id.tv_select_bg_v)
    TextView tvSelectBgV;
    @BindView(R.id.activity_my_order_list)
    LinearLayout activityMyOrderList;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private OrderListAdapter adapter;
    private List<OederListBean.RecordsBean> orders; // 订单列表数据
    private String keyword = "";
    /**
     * The defaults "1" and "100" match the first tab, which is what initData loads before any tab
     * is clicked.
     */
    private String orderType = "1"; // 订单类型
    private String statusCode = "100"; //页面状态
    private String pageMode = "0"; // 页面加载模式(0=刷新,1=加载更多)

    private String logTag = "MyOrderListActivity";

    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to OrderListPresenter in this class depends on this method
        // returning one.
        return createOrderPresenter();
    }

    public OrderListPresenter createOrderPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("我的订单");
        orders = new ArrayList<>();

        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();


        LinearLayoutManager orderllm = new LinearLayoutManager(activity);
        //设置RecyclerView 布局
        orderllm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvData.setLayoutManager(orderllm);
        // orderType is only the adapter's starting mode; showOrderList updates it through
        // setStatus after each load.
        adapter = new OrderListAdapter(activity, R.layout.adapter_order_item, orders, orderType);
        rcvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, and each showOrderList hands this same orders
                // list to the adapter, so the lookup matches the clicked row.
                OederListBean.RecordsBean bean = orders.get(position);
                String orderNo = bean.getOrderNo();
                String raauNo = bean.getRaauNo();
                switch (view.getId()) {
                    // Delete sends only the order number, while cancel also sends raauNo. Both
                    // leave the loading view up until the presenter answers.
                    case R.id.tv_delect:
                        showLoading();
                        ((OrderListPresenter) presenter).deleteOrder(orderNo);
                        break;
                    case R.id.tv_cancel:
                        showLoading();
                        ((OrderListPresenter) presenter).cancelOrder(raauNo, orderNo);
                        break;

                    case R.id.tv_update: // 点击编辑按钮进入订单修改页面
                        openUpdateOrder(bean, orderNo, raauNo);
                        break;
                    case R.id.ll_item: // 整个item的点击事件
                        // Only the received ("2") and finished ("4") tabs open a detail page on a
                        // row tap; on any other tab the tap does nothing.
                        if (orderType.equals("4")) {
                            startActivity(new Intent(activity, OrderFinishActivity.class)
                                    .putExtra("orderNo", orderNo));
                        } else if (orderType.equals("2")) {
                            startActivity(new Intent(activity, OrderReceivedDetailsActivity.class)
                                    .putExtra("orderNo", orderNo));
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 跳转到可以更改内容的页面
     */
    private void openUpdateOrder(OederListBean.RecordsBean bean, String orderNo, String raauNo) {
        // Each OrderTypeListBean is copied field by field into an UpdateOrderBean so the list can
        // travel as a Parcelable extra under "OrderBean". An empty type list sends an empty extra.
        ArrayList<UpdateOrderBean> orderList = new ArrayList<>();
        Intent intent = new Intent(activity, UpdateOrderActivity.class);
        List<OederListBean.RecordsBean.OrderTypeListBean> orderTypeList = bean.getOrderTypeList();
        String areaCode = bean.getAreaCode();
        for (int i = 0; i < orderTypeList.size(); i++) {
            OederListBean.RecordsBean.OrderTypeListBean data = orderTypeList.get(i);
            String id = data.getId();
            String rorNo = data.getRorNo();
            String fraauNo = data.getRaauNo();
            String orderNo1 = data.getOrderNo();
            String typeName = data.getTypeName();
            String unit = data.getUnit();
            String price = data.getPrice();
            String weight = data.getWeight();
            String amount = data.getAmount();
            String cafNo = data.getCafNo();
            String linkUrl = data.getLinkUrl();
            String rrtsNo = data.getRrtsNo();
            String rrtImgUrl = data.getRrtImgUrl();
            String createTime = data.getCreateTime();
            orderList.add(new UpdateOrderBean(id, rorNo, fraauNo, orderNo1, typeName, unit, price, weight,
                    amount, cafNo, linkUrl, rrtsNo, rrtImgUrl, createTime));
        }
        intent.putParcelableArrayListExtra("OrderBean", orderList);
        intent.putExtra("raauNo", raauNo);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("areaCode", areaCode);
        startActivity(intent);
    }


    @Override
    protected void initData() {
        // The first load uses the default tab and page mode behind a loading view; the pull
        // gestures below reuse whatever statusCode the current tab set.
        showLoading();
        ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);

        // 刷新加载
        smartRefresh.setOnRefreshListener(refreshlayout -> {
            // The field is updated as well as sent, because showError and a later reload reuse the
            // stored pageMode.
            pageMode = "0";
            // 刷新
            ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
        });

        // 加载更多
        smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            // Load-more sends the same statusCode with mode "1"; no page number is passed from
            // here.
            pageMode = "1";

            ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
        });
    }

    @Override
    public void showOrderList(OederListBean orderList, String pageMode) {
        try {
            hideLoading();
            // This pageMode is the method's argument, not the field, and it decides which
            // SmartRefreshLayout animation to stop.
            List<OederListBean.RecordsBean> records = orderList.getRecords();
            if ("0".equals(pageMode)) {
                smartRefresh.finishRefresh();
            } else {
                smartRefresh.finishLoadMore();
            }
            // An empty page empties the list and switches to the no-data view only on refresh.
            // After a load-more that returns no records, the current list stays visible.
            if (records.size() > 0) {
                rcvData.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // A refresh empties the previous list and then points orders at the new records;
                // setNewData below hands that same list to the adapter.
                if ("0".equals(pageMode)) {
                    if (null != orders) {
                        orders.clear();
                    }
                    orders = records;
                } else {
                    // Load-more appends a rebuilt copy of each record, so 10 rows on screen plus a
                    // page of 10 records gives 20 rows.
                    for (int i = 0; i < records.size(); i++) {
                        addOrder(records, i);
                    }
                }
            } else {
                if ("0".equals(pageMode)) {
                    orders.clear();
                    rcvData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            adapter.setNewData(orders);
            adapter.setStatus(orderType);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            if (null != orders) {
                orders.clear();
            }
            adapter.setNewData(orders);
            adapter.setStatus(orderType);
            adapter.notifyDataSetChanged();
            rcvData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void addOrder(List<OederListBean.RecordsBean> records, int i) {
        // Rebuilds record i from its own getters, in the constructor's argument order, and appends
        // it to orders. A field added to RecordsBean must also be read and passed here, or
        // load-more rows will not carry it.
        OederListBean.RecordsBean recordsBean = records.get(i);
        String orderNo = recordsBean.getOrderNo();  // 订单编号
        String raauNo = recordsBean.getRaauNo();
        String cauNo = recordsBean.getCauNo();
        String areaCode = recordsBean.getAreaCode();  // 地区编号
        String amount = recordsBean.getAmount();
        String cuaNo = recordsBean.getCuaNo();
        String contactsName = recordsBean.getContactsName();  // 联系人姓名
        String contactsPhone = recordsBean.getContactsPhone();  // 联系人电话
        String reuNo = recordsBean.getReuNo();
        String envUserName = recordsBean.getEnvUserName();
        String envUserAvatar = recordsBean.getEnvUserAvatar();
        String envUserPhone = recordsBean.getEnvUserPhone();
        String position = recordsBean.getPosition();  // 用户地址
        String door = recordsBean.getDoor();  // 门牌号
        String abbreviation = recordsBean.getAbbreviation();  // 称呼简写
        String gender = recordsBean.getGender();  // 性别
        String lat = recordsBean.getLat();  // 纬度
        String lng = recordsBean.getLng();  // 经度
        String reserveTime = recordsBean.getReserveTime();  // 预约时间
        String isReserve = recordsBean.getIsReserve();  // 是否预约
        String remarks = recordsBean.getRemarks();  // 备注
        String createTime = recordsBean.getCreateTime();  // 创建时间
        String status = recordsBean.getStatus();  // 订单状态
        String predictWeight = recordsBean.getPredictWeight();
        String predictImg = recordsBean.getPredictImg();
        List<OederListBean.RecordsBean.OrderStatusListBean> orderStatusList = recordsBean.getOrderStatusList();
        List<OederListBean.RecordsBean.OrderTypeListBean> orderTypeList = recordsBean.getOrderTypeList();

        orders.add(new OederListBean.RecordsBean(orderNo, raauNo, cauNo, areaCode, amount, cuaNo,
                contactsName, contactsPhone, reuNo, envUserName, envUserAvatar, envUserPhone,
                position, door, abbreviation, gender, lat, lng, reserveTime, isReserve, remarks,
                createTime, status, predictWeight, predictImg, orderStatusList, orderTypeList));
    }


    @Override
    public void showCancelResult(String msg, String code) {
        // Only a msg of exactly "success" is replaced with the fixed success text; any other
        // server msg is shown unchanged.
        if ("success".equals(msg)) msg = "操作成功";
        hideLoading();
        // After a cancel or delete, the current tab's list reloads from its first page.
        AppUtils.showToast(activity, msg);
        ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode = "0");
    }

    @Override
    public void showError(String msg, String code) {
        // Both the refresh and the load-more animations are stopped, because the failed call could
        // have been either.
        hideLoading();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        AppUtils.showToast(activity, msg);
        // Code "200" triggers a reload with the stored pageMode, so after a failed load-more it
        // retries in mode "1" rather than reloading the first page.
        if (code.equals("200")) {
            ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
        }
    }


    @OnClick({R.id.rl_title_i, R.id.back_view,
            R.id.rl_title_ii, R.id.rl_title_iii, R.id.rl_title_iv, R.id.rl_title_v})
    public void onViewClicked(View view) {
        // Each tab pairs an orderType with a statusCode: first "1"/"100", second "2"/"200", fourth
        // "4"/"400", fifth "5"/"300". Every tab switch starts a first-page load.
        switch (view.getId()) {
            case R.id.rl_title_i:
                orderType = "1";
                selectFirstTab();
                statusCode = "100";
                showLoading();
                pageMode = "0";
                ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
                break;
            case R.id.rl_title_ii:// 已接单
                orderType = "2";
                selectSecondTab();
                statusCode = "200";
                showLoading();
                pageMode = "0";
                ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
                break;
            case R.id.rl_title_iv: // 已完成
                // The new orderType reaches the adapter only when showOrderList calls setStatus,
                // so rows keep the old tab's mode until the reply arrives.
                orderType = "4";
                statusCode = "400";
                showLoading();
                pageMode = "0";
                ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
                selectFourthTab();
                break;
            case R.id.rl_title_v:
                orderType = "5";
                statusCode = "300";
                showLoading();
                pageMode = "0";
                ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode);
                selectFifthTab();
                break;
            case R.id.back_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Gives the fifth title the highlight color and shows only its indicator; the other four
     * titles turn gray and their indicators are hidden.
     */
    private void selectFifthTab() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_title_color));

        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as selectFifthTab, with the fourth title highlighted and only its indicator
     * shown.
     */
    private void selectFourthTab() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_title_color));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));

        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.VISIBLE);
        tvSelectBgV.setVisibility(View.GONE);
    }

    /**
     * Same pattern as selectFifthTab, with the second title highlighted and only its indicator
     * shown.
     */
    private void selectSecondTab() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_title_color));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));

        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.VISIBLE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.GONE);
    }

    /**
     * Same pattern as selectFifthTab, with the first title highlighted and only its indicator
     * shown.
     */
    private void selectFirstTab() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_title_color));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));

        tvSelectBgI.setVisibility(View.VISIBLE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread because it touches the loading UI. It reloads the current tab from
     * its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderRefreshEvent event) {
        // pageMode is reset to "0" inline, so showError retries and later reloads also start from
        // the first page.
        showLoading();
        ((OrderListPresenter) presenter).loadOrderList(statusCode, pageMode = "0");
    }
}
