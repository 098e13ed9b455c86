/*
 * Shows a list of mailing orders split into five status tabs, with pull-to-refresh, load-more, and
 * delete and cancel actions on each row. Each tab sets an orderType for the adapter and an
 * orderStatus for OrderPresenter.fetchOrderList. showOrders turns the returned JSONArray into
 * MailingBean rows in mailingList, which the adapter displays. Row actions go to the presenter,
 * and onResult refetches the current tab when the code is "0". initView must run before any tab
 * click, refresh or result callback, because it creates the mailingList, adapter and item listener
 * they all use.
 */
package com.dorvobex.user.ui.xingfuji;

import android.os.Bundle;
import android.os.Handler;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.MailingBean;
import com.dorvobex.user.ui.adapter.MailingAdapter;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailingListActivity extends BaseActivity implements OrderView {
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Backing list shared with the adapter; showOrders clears it or appends to it, and row clicks
     * index into it by adapter position.
     */
    private List<MailingBean> mailingList;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Only onRefresh and onLoadMore use this handler, to close their indicators after a delay.
     */
    private Handler handler = new Handler();
    private MailingAdapter adapter;
    /**
     * The selectTab methods always set orderType and orderStatus together; these defaults are the
     * first tab's pair, matching the bold first title that initView sets.
     */
    private String orderType = "1";
    private String orderStatus = "100";
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.activity_mailing_list)
    LinearLayout activityMailingList;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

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

    @BindView(R.id.tv_select_bg_i)
    TextView tvSelectBgI;
    @BindView(R.id.tv_select_bg_ii)
    TextView tvSelectBgIi;
    @BindView(R.id.tv_select_bg_iii)
    TextView tvSelectBgIii;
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
    @BindView(R.id.tv_select_bg_iv)
    TextView tvSelectBgIv;
    @BindView(R.id.tv_select_bg_v)
    TextView tvSelectBgV;

    /**
     * The (OrderPresenter) casts throughout this class expect the presenter built here.
     */
    @Override
    public BasePresenter createPresenter() {
        return createMailingPresenter();
    }

    public OrderPresenter createMailingPresenter() {
        return new OrderPresenter();
    }

    /**
     * Kept as a field so that each selectTab method can pass the same listener to the adapter
     * again.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemClickListener;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mailingList = new ArrayList<>();
        titleTxt.setText("寄件单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvData.setLayoutManager(layoutManager);
        // orderType is passed in here and later updated through setStatus when the tab changes.
        adapter = new MailingAdapter(activity, R.layout.adapter_mailing_layout, mailingList, orderType);
        rcvData.setAdapter(adapter);

        itemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the row itself does nothing; only the delete, cancel and pay buttons
                    // act.
                    case R.id.ll_item:
                        break;
                    // position indexes mailingList, the list given to the adapter, so the id sent
                    // belongs to the tapped row.
                    case R.id.tv_delect:
                        showLoading();
                        ((OrderPresenter) presenter).deleteOrder(mailingList.get(position).getId());
                        break;
                    case R.id.tv_cancel:
                        showLoading();
                        ((OrderPresenter) presenter).cancelOrder(mailingList.get(position).getId());
                        break;
                    case R.id.tv_fukuan:
                        // Pay only shows a toast and makes no presenter call.
                        AppUtils.showToast(activity, "付款");
                        break;
                }
            }
        };

        // Starts in the empty state; showOrders switches to the list once it holds rows.
        rcvData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        adapter.setOnItemChildClickListener(itemClickListener);

        smartRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // First load uses the default first-tab status "100" and "0", so showOrders replaces
        // rather than appends.
        showLoading();
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        AppUtils.setTextBold(tvTitleI, true);
    }

    /**
     * Refetches with "0" for the current status, which makes showOrders replace the list. The
     * indicator is closed after a fixed 1500 ms, independent of when showOrders runs.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        showLoading();
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                smartRefresh.finishRefresh();
            }
        }, 1500);
    }

    /**
     * Same as onRefresh but passes "1" instead of "0"; showOrders appends rather than clears
     * whenever loadType is not "0".
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        showLoading();
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "1");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                smartRefresh.finishLoadMore();
            }
        }, 1500);
    }

    @Override
    protected void initData() {
        // Sets a white status bar with dark icons and makes the layout fit the system windows, so
        // content is not drawn under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * One handler for the five tab headers and the back button. Each tab branch restyles all five
     * titles and reloads from "0".
     */
    @OnClick({R.id.rl_title_i, R.id.rl_title_ii, R.id.rl_title_iii,
            R.id.rl_title_iv, R.id.rl_title_v, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_i:
                selectTabI();
                break;
            case R.id.rl_title_ii:
                selectTabIi();
                break;
            case R.id.rl_title_iii:
                selectTabIii();
                break;
            case R.id.rl_title_iv:
                selectTabIv();
                break;
            case R.id.rl_title_v:
                selectTabV();
                break;
            case R.id.back_view:
                this.finish();
                break;
        }
    }

    /**
     * Every selectTab method follows the same pattern: the other four titles go gray and unbolded
     * with their underline views hidden, then the tab's own type and status pair is stored. Tab V
     * uses type "5" and status "300"; for example, a later pull-to-refresh calls
     * fetchOrderList("300", "0").
     */
    private void selectTabV() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.VISIBLE);
        AppUtils.setTextBold(tvTitleI, false);
        AppUtils.setTextBold(tvTitleIi, false);
        AppUtils.setTextBold(tvTitleIii, false);
        AppUtils.setTextBold(tvTitleIv, false);
        AppUtils.setTextBold(tvTitleV, true);
        orderType = "5";
        orderStatus = "300";
        adapter.setStatus(orderType);
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        adapter.setOnItemChildClickListener(itemClickListener);
    }

    /**
     * Tab IV uses status "400" while tab V uses "300", so the statuses do not rise in tab order.
     */
    private void selectTabIv() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.VISIBLE);
        tvSelectBgV.setVisibility(View.GONE);
        AppUtils.setTextBold(tvTitleI, false);
        AppUtils.setTextBold(tvTitleIi, false);
        AppUtils.setTextBold(tvTitleIii, false);
        AppUtils.setTextBold(tvTitleIv, true);
        AppUtils.setTextBold(tvTitleV, false);
        orderType = "4";
        orderStatus = "400";
        adapter.setStatus(orderType);
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        adapter.setOnItemChildClickListener(itemClickListener);
    }

    /**
     * Tab III pairs type "3" with status "201".
     */
    private void selectTabIii() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.VISIBLE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.GONE);
        AppUtils.setTextBold(tvTitleI, false);
        AppUtils.setTextBold(tvTitleIi, false);
        AppUtils.setTextBold(tvTitleIii, true);
        AppUtils.setTextBold(tvTitleIv, false);
        AppUtils.setTextBold(tvTitleV, false);
        orderType = "3";
        orderStatus = "201";
        adapter.setStatus(orderType);
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        adapter.setOnItemChildClickListener(itemClickListener);
    }

    /**
     * Same steps as the other tabs, except that the bold styling runs after the fetch and listener
     * calls rather than before.
     */
    private void selectTabIi() {
        tvTitleI.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIi.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvSelectBgI.setVisibility(View.GONE);
        tvSelectBgIi.setVisibility(View.VISIBLE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.GONE);
        //切换Type
        orderType = "2";
        orderStatus = "200";
        adapter.setStatus(orderType);
        //初始化数据
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        //重新设置listen
        adapter.setOnItemChildClickListener(itemClickListener);
        //切换后修改title
        AppUtils.setTextBold(tvTitleI, false);
        AppUtils.setTextBold(tvTitleIi, true);
        AppUtils.setTextBold(tvTitleIii, false);
        AppUtils.setTextBold(tvTitleIv, false);
        AppUtils.setTextBold(tvTitleV, false);
    }

    /**
     * Restores the pair that the fields start with ("1" and "100"), so returning to the first tab
     * repeats the initial request fetchOrderList("100", "0").
     */
    private void selectTabI() {
        tvTitleI.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        tvTitleIi.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIii.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleIv.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvTitleV.setTextColor(getResources().getColor(R.color.text_gray_9));
        tvSelectBgI.setVisibility(View.VISIBLE);
        tvSelectBgIi.setVisibility(View.GONE);
        tvSelectBgIii.setVisibility(View.GONE);
        tvSelectBgIv.setVisibility(View.GONE);
        tvSelectBgV.setVisibility(View.GONE);
        AppUtils.setTextBold(tvTitleI, true);
        AppUtils.setTextBold(tvTitleIi, false);
        AppUtils.setTextBold(tvTitleIii, false);
        AppUtils.setTextBold(tvTitleIv, false);
        AppUtils.setTextBold(tvTitleV, false);
        orderType = "1";
        orderStatus = "100";
        adapter.setStatus(orderType);
        ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        adapter.setOnItemChildClickListener(itemClickListener);
    }

    /**
     * Rebuilds or extends mailingList from one JSON page, then updates the empty state. The list
     * is cleared only when loadType is "0". For example, with 3 rows shown and a 2-item array, "0"
     * leaves 2 rows and "1" leaves 5. A null or empty array with "0" leaves an empty list and
     * shows the no-data view.
     */
    @Override
    public void showOrders(JSONArray jsonArray, String loadType) {
        try {
            hideLoading();
            String id, orderNo, cauNo, cuaNo, senderName, senderCity, eraNo, recipientName, recipientCity, createTime;
            if (mailingList.size() > 0 && loadType.equals("0")) {
                mailingList.clear();
            }
            if (jsonArray != null) {
                int length = jsonArray.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        // getString throws JSONException when a key is absent. The catch below
                        // then leaves the rows parsed so far in mailingList, and the visibility
                        // and adapter update after it show them.
                        id = jsonObject.getString("id");
                        orderNo = jsonObject.getString("orderNo");
                        cauNo = jsonObject.getString("cauNo");
                        cuaNo = jsonObject.getString("cuaNo");
                        senderName = jsonObject.getString("senderName");
                        senderCity = jsonObject.getString("senderCity");
                        eraNo = jsonObject.getString("eraNo");
                        recipientName = jsonObject.getString("recipientName");
                        recipientCity = jsonObject.getString("recipientCity");
                        createTime = jsonObject.getString("createTime");
                        // Rows are appended in the array's order, after any rows kept from earlier
                        // pages.
                        mailingList.add(new MailingBean(id, orderNo, cauNo, cuaNo,
                                senderName, senderCity, eraNo, recipientName, recipientCity, createTime));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a parse failure too, so the visible view always matches whatever mailingList
        // holds.
        if (mailingList.size() > 0) {
            rcvData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            rcvData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        // Hands mailingList back to the adapter and redraws every row, which covers both the
        // replace and the append cases.
        adapter.setNewData(mailingList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows msg as a toast in every case. Only code "0" reloads the current tab with "0", which
     * showOrders treats as a replacement.
     */
    @Override
    public void onResult(String msg, String code) {
        hideLoading();
        AppUtils.showToast(activity, msg);
        if (code.equals("0")) {
            //刷新
            ((OrderPresenter) presenter).fetchOrderList(orderStatus, "0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mailing_list;
    }
}
