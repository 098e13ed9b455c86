/*
 * Builds an express-order screen where the user picks a sender address, a receiver address, a
 * pickup time slot, a goods type with a weight, and pickup versus self-delivery, then submits the
 * order through XingFuJiPresenter. initView asks the presenter for both address lists and the
 * reservable dates. The presenter answers through the XingFuJiView callbacks, and each callback
 * hides the loading indicator. The address callbacks preselect an entry and fill the selection
 * fields, and whenever both area codes are known they send a price query whose answer showPrice
 * writes out. The fields senderAddressId, receiverAddressId, pickupTime, weight, goodsType and
 * serviceType collect the choices that the order button checks and sends.
 */
package com.dorvobex.user.ui.xingfuji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.GetPriceBean;
import com.dorvobex.user.bean.JjrAddressBean;
import com.dorvobex.user.bean.OrderTypeItemBean;
import com.dorvobex.user.bean.SjrAddressBean;
import com.dorvobex.user.bean.TimeBean;
import com.dorvobex.user.bean.TimeListBean;
import com.dorvobex.user.bean.BaseJjrAddressBean;
import com.dorvobex.user.bean.BaseSjrAddressBean;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.RefreshEvent;
import com.dorvobex.user.ui.adapter.AddressAdapter;
import com.dorvobex.user.ui.adapter.SjrAddressAdapter;
import com.dorvobex.user.ui.adapter.SimpleTimeAdapter;
import com.dorvobex.user.ui.adapter.TimeAdapter;
import com.dorvobex.user.ui.adapter.TimeListAdapter;
import com.dorvobex.user.ui.address.AddAddressActivity;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.data.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The day list adapter and the slot list adapter both register this activity for child clicks, and
 * onItemChildClick tells the two apart by the clicked child's id.
 */
@EventBusRegister
public class XingFuJiActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, XingFuJiView {
    @BindView(R.id.activity_xing_fu_ji)
    LinearLayout activityXingFuJi;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.ll_jjr_item)
    LinearLayout llJjrItem;
    @BindView(R.id.ll_sjr_item)
    LinearLayout llSjrItem;
    @BindView(R.id.ll_jjr)
    LinearLayout llJjr;
    @BindView(R.id.ll_sjr)
    LinearLayout llSjr;
    @BindView(R.id.ll_ii)
    LinearLayout llIi;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_jjr_address)
    TextView tvJjrAddress;
    @BindView(R.id.tv_jjr_user_name)
    TextView tvJjrUserName;
    @BindView(R.id.tv_jjr_user_phone)
    TextView tvJjrUserPhone;
    @BindView(R.id.tv_sjr_address)
    TextView tvSjrAddress;
    @BindView(R.id.tv_sjr_user_name)
    TextView tvSjrUserName;
    @BindView(R.id.tv_sjr_user_phone)
    TextView tvSjrUserPhone;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_ziji)
    TextView tvZiji;
    @BindView(R.id.tv_shangmen)
    TextView tvShangmen;
    @BindView(R.id.tv_infomation)
    TextView tvInfomation;
    @BindView(R.id.tv_xiadan)
    TextView tvXiadan;
    @BindView(R.id.iv_jjr_editxt)
    ImageView ivJjrEditxt;
    @BindView(R.id.iv_sjr_editxt)
    ImageView ivSjrEditxt;
    @BindView(R.id.tv_jjd)
    TextView tvJjd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jjr)
    TextView tvJjr;
    @BindView(R.id.tv_sjr)
    TextView tvSjr;
    @BindView(R.id.tv_bq_i)
    TextView tvBqI;
    @BindView(R.id.tv_bq_ii)
    TextView tvBqIi;
    @BindView(R.id.tv_i)
    TextView tvI;

    private List<JjrAddressBean> jjrAddressList = new ArrayList<>();//寄件人地址列表
    private List<SjrAddressBean> sjrAddressList = new ArrayList<>();//收件人地址列表
    private List<TimeBean> extraTimeList;
    private List<TimeBean> secondTimeList;
    private List<TimeBean> goodsTypeList; //物品类型列表
    private List<OrderTypeItemBean> orderTypeList;
    private List<TimeListBean> timeListData = new ArrayList<>();//时间表
    private List<TimeListBean> otherTimeListData = new ArrayList<>();
    /**
     * Holds the slot list that getTimeList returns for the day at selectedDayIndex; this is the
     * list the slot adapter is given.
     */
    private List<TimeBean> currentTimeList;
    /**
     * Index into timeListData of the day whose slots are shown. It is reset to 0 whenever dates
     * are reloaded, and onItemChildClick only marks a slot selected when the slot belongs to this
     * day.
     */
    private int selectedDayIndex = 0;
    /**
     * Set to the default entry by showAddresses and to the tapped entry in the sender popup.
     */
    private int jjrSelectedIndex;//寄件人地址选中下标
    private int sjrSelectedIndex;//收件人地址选中下标
    /**
     * Built from the day's dayDate, a space and the slot name. It stays empty until a slot is
     * tapped, and while it is empty the order button stops at its time check.
     */
    private String pickupTime = "";//上门时间
    private String senderAreaCode = "";//寄件人地址区域码
    private String receiverAreaCode = "";//收件人地址区域码
    private String senderAddressId = "";//寄件人地址 cuaNo
    private String receiverAddressId = "";//收件人地址 eraNo
    /**
     * Sent with every order: "1" for pickup (上门取件, highlighted at start), "2" for sending it
     * oneself (自己送).
     */
    private String serviceType = "1";
    private String logTag = XingFuJiActivity.class.getSimpleName();
    /**
     * Built once in initTimePopup and reused; showTimePopup only refreshes its adapters before
     * showing it.
     */
    private PopupWindow timePopupWindow;
    /**
     * Shared by the goods-information popup and both address popups. Each of them replaces it with
     * a new window, so only one of the three is tracked at a time.
     */
    private PopupWindow popupWindow;
    private TimeListAdapter timeDayAdapter;
    private TimeAdapter timeSlotAdapter;
    /**
     * Weight in kilograms as text, starting at 1. The goods popup writes it on confirm, and it is
     * passed to every price query and to the order.
     */
    private String weight = "1";
    /**
     * Id of the chosen goods type, one of the ids "1" to "6" in goodsTypeList. It changes as soon
     * as a grid item is tapped, even if the popup is then closed without confirming.
     */
    private String goodsType = "1";
    /**
     * Both address adapters are recreated each time their popup opens, over the long-lived
     * jjrAddressList and sjrAddressList.
     */
    private AddressAdapter jjrAddressAdapter;
    private SjrAddressAdapter sjrAddressAdapter;

    @Override
    public XingFuJiPresenter createPresenter() {
        return new XingFuJiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xing_fu_ji;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("幸福寄");
        // Starting area code from the session, passed to the three loads below. showAddresses
        // later replaces it with the area code of the chosen sender address.
        senderAreaCode = UserSession.getAreaCode();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Built before the loads are requested, so that showTimePopup and onItemChildClick find
        // timePopupWindow and both adapters already set.
        initTimePopup();
        ((XingFuJiPresenter) presenter).loadAddresses(senderAreaCode);
        ((XingFuJiPresenter) presenter).loadReceiptAddresses(senderAreaCode);
        ((XingFuJiPresenter) presenter).loadReserveDates(senderAreaCode);
    }

    @Override
    protected void initData() {
        // Creates the working lists and the fixed goods types. The first type, id "1", starts
        // selected to match the goodsType default.
        extraTimeList = new ArrayList<>();
        secondTimeList = new ArrayList<>();
        goodsTypeList = new ArrayList<>();
        orderTypeList = new ArrayList<>();
        goodsTypeList.add(new TimeBean("日用品", "1", true));
        goodsTypeList.add(new TimeBean("食品", "2", false));
        goodsTypeList.add(new TimeBean("文件", "3", false));
        goodsTypeList.add(new TimeBean("衣物", "4", false));
        goodsTypeList.add(new TimeBean("数码产品", "5", false));
        goodsTypeList.add(new TimeBean("其他", "6", false));
    }

    @OnClick({R.id.tv_select_time, R.id.back_view, R.id.tv_jjd, R.id.ll_jjr, R.id.ll_sjr,
            R.id.tv_ziji, R.id.tv_shangmen, R.id.tv_infomation, R.id.tv_xiadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_jjd://下单记录
                startActivity(new Intent(activity, MailingListActivity.class));
                break;
            case R.id.ll_jjr:
                // An empty list skips the picker and opens the add-address screen directly.
                if (jjrAddressList.size() > 0) {
                    showSenderAddressPopup();
                } else {
                    startActivity(new Intent(activity, AddAddressActivity.class)
                            .putExtra("type", "2").putExtra("shouPop", false)
                    );
                }
                break;
            case R.id.ll_sjr:
                // Same rule for receivers: with no saved receiver the add screen opens instead of
                // an empty picker.
                if (sjrAddressList.size() > 0) {
                    showReceiverAddressPopup();
                } else {
                    startActivity(new Intent(activity, AddAddressActivity.class)
                            .putExtra("type", "2").putExtra("shouPop", true)
                    );
                }
                break;
            // The two buttons swap backgrounds and set serviceType, which is sent with the order.
            case R.id.tv_ziji://自己送
                tvZiji.setBackgroundResource(R.drawable.shape_blue_bg30);
                tvShangmen.setBackgroundResource(R.drawable.shape_gray_bg30);
                serviceType = "2";
                break;
            case R.id.tv_shangmen://上门回收
                tvZiji.setBackgroundResource(R.drawable.shape_gray_bg30);
                tvShangmen.setBackgroundResource(R.drawable.shape_blue_bg30);
                serviceType = "1";
                break;
            case R.id.tv_select_time:
                showTimePopup();
                break;
            case R.id.tv_infomation://物品信息
                showInformationPopup();
                break;
            case R.id.tv_xiadan://下单
                // Checks run in the order sender, receiver, time, weight, and the first empty one
                // shows its toast and stops. goodsType and serviceType start at "1" and are not
                // checked.
                if (TextUtils.isEmpty(senderAddressId)) {
                    AppUtils.showToast(activity, "请选择寄件地址");
                    return;
                }
                if (TextUtils.isEmpty(receiverAddressId)) {
                    AppUtils.showToast(activity, "请选择收件地址");
                    return;
                }
                if (TextUtils.isEmpty(pickupTime)) {
                    AppUtils.showToast(activity, "请选择上门时间");
                    return;
                }
                if (TextUtils.isEmpty(weight)) {
                    AppUtils.showToast(activity, "请选择重量");
                    return;
                }
                // onResult hides the loading indicator again once the presenter answers.
                showLoading();

                ((XingFuJiPresenter) presenter).placeOrder(senderAddressId, receiverAddressId, goodsType, pickupTime, serviceType, weight);
                break;
        }
    }

    /**
     * 物品信息
     */
    private void showInformationPopup() {
        // Any earlier popup held in popupWindow, including an address popup, is closed and
        // dropped, so a fresh window is built each time.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_information_layout, null);
        // The last argument makes the window focusable, which lets the weight EditText take
        // keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        TextView tvDelect = view.findViewById(R.id.tv_delect);
        EditText etInput = view.findViewById(R.id.et_input);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLiaojie = view.findViewById(R.id.tv_liaojie);
        TextView tvComfire = view.findViewById(R.id.tv_comfire);
        RecyclerView rcvData = view.findViewById(R.id.rcv_data);
        popupWindow.showAtLocation(activityXingFuJi, Gravity.BOTTOM, 0, 0);
        // The input starts from the current weight, with the cursor placed at its end.
        etInput.setText(weight);
        etInput.setSelection(etInput.getText().toString().length());
        // Dims the screen behind the popup. The dismiss listener sets the alpha back to 1.0
        // however the window closes.
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        // The grid shows goodsTypeList itself, three per row, so the selection flags set in the
        // click handler are still there the next time the popup opens.
        SimpleTimeAdapter simpleTimeAdapter = new SimpleTimeAdapter(R.layout.adapter_wpxx_layout, goodsTypeList);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rcvData.setLayoutManager(layoutManager);
        rcvData.setAdapter(simpleTimeAdapter);

        simpleTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    // Leaves exactly one type selected: the tapped position is set, every other
                    // entry is cleared, and goodsType takes the tapped id at once. Example:
                    // tapping position 2 selects 文件 and sets goodsType to "3".
                    for (int i = 0; i < goodsTypeList.size(); i++) {
                        TimeBean timeBean = goodsTypeList.get(i);
                        if (i == position) {
                            timeBean.setSelected(true);
                            goodsType = timeBean.getId();
                        } else {
                            timeBean.setSelected(false);
                        }
                    }
                    // The adapter gets the same list back, and notifyDataSetChanged redraws it
                    // with the new flags.
                    simpleTimeAdapter.setNewData(goodsTypeList);
                    simpleTimeAdapter.notifyDataSetChanged();
                }
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });

        tvLiaojie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, WebViewActivity.class));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus lowers the typed number by one but not below 1. An input of 3 becomes 2;
                // an input of 1 shows the 1 kg toast and stays. An empty field is ignored, and
                // only the text changes, not the weight field.
                String input = etInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                int weight = Integer.parseInt(input);
                if (weight <= 1) {
                    AppUtils.showToast(activity, "重量最少为1kg");
                    return;
                }
                etInput.setText("" + (weight - 1));
                etInput.setSelection(etInput.getText().toString().length());
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus raises the typed number by one with no upper limit. Like minus it edits
                // only the text; the weight field changes only on confirm.
                String input = etInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                int weight = Integer.parseInt(input);
                etInput.setText("" + (weight + 1));
                etInput.setSelection(etInput.getText().toString().length());
            }
        });

        tvComfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is assigned before it is checked. Confirming an empty input leaves
                // weight as "", and so does a weight below 1 kg; placing an order is then refused
                // by the "请选择重量" check.
                weight = etInput.getText().toString();
                if (TextUtils.isEmpty(weight)) {
                    AppUtils.showToast(activity, "请输入重量");
                    return;
                }
                // The parsed value is what gets written back and queried. Example: an input of 05
                // parses to 5, the field then shows 5, and the price query is sent with 5.
                int kgWeight = Integer.parseInt(weight);
                if (!TextUtils.isEmpty(weight) && kgWeight < 1) {
                    weight = "";
                    AppUtils.showToast(activity, "重量最少为1kg");
                    return;
                }
                AppUtils.log(logTag, kgWeight + "");
                etInput.setText(kgWeight + "");
                etInput.setSelection((kgWeight + "").length());
                // The summary text and a price query come only from a selected goods type, and the
                // loop stops at the first one. Unlike the address callbacks, this query is sent
                // without checking that both area codes are set.
                for (int i = 0; i < goodsTypeList.size(); i++) {
                    TimeBean timeBean = goodsTypeList.get(i);
                    if (timeBean.isSelected()) {
                        tvInfomation.setText(timeBean.getName() + "/" + kgWeight + " kg");
                        showLoading();
                        ((XingFuJiPresenter) presenter).queryPrice(senderAreaCode, receiverAreaCode, kgWeight + "");
                        break;
                    }
                }
                // The window closes only after a valid confirm; the early returns above leave it
                // open.
                popupWindow.dismiss();
            }
        });
    }


    private void showTimePopup() {
        // timePopupWindow is reused rather than rebuilt, and a window already showing is closed
        // first. With no dates loaded, only the no-data toast appears.
        if (timePopupWindow != null && timePopupWindow.isShowing()) {
            timePopupWindow.dismiss();
        }
        if (timeListData.size() <= 0) {
            AppUtils.showToast(activity, "暂无数据");
            return;
        }
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        timePopupWindow.showAtLocation(activityXingFuJi, Gravity.BOTTOM, 0, 0);
        // Shows the slots of the last chosen day. Both adapters are handed the current lists
        // because showReserveDates may have replaced them since the last opening.
        currentTimeList = timeListData.get(selectedDayIndex).getTimeList();
        timeDayAdapter.setNewData(timeListData);
        timeDayAdapter.notifyDataSetChanged();
        timeSlotAdapter.setNewData(currentTimeList);
        timeSlotAdapter.notifyDataSetChanged();
    }

    private void initTimePopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_time_layout, null);
        // Half the screen height tall and focusable. Days are listed in rcv_time_i and slots in
        // rcv_time_ii, both vertical.
        timePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
        timePopupWindow.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rcvTimeI = view.findViewById(R.id.rcv_time_i);
        RecyclerView rcvTimeIi = view.findViewById(R.id.rcv_time_ii);
        //日期
        LinearLayoutManager layoutManagerI = new LinearLayoutManager(activity);
        layoutManagerI.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTimeI.setLayoutManager(layoutManagerI);
        //时间段
        LinearLayoutManager layoutManagerII = new LinearLayoutManager(activity);
        layoutManagerII.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTimeIi.setLayoutManager(layoutManagerII);

        // The day adapter is built on timeListData, which showReserveDates clears and refills in
        // place. The slot adapter gets currentTimeList as it stands now, and showTimePopup passes
        // both lists again before showing.
        timeDayAdapter = new TimeListAdapter(
                activity, R.layout.adapter_pop_time_i_layout, timeListData);
        rcvTimeI.setAdapter(timeDayAdapter);
        // Child clicks from both adapters go to this activity's onItemChildClick.
        timeDayAdapter.setOnItemChildClickListener(this);

        timeSlotAdapter = new TimeAdapter(activity, R.layout.adapter_pop_time_ii_layout, currentTimeList);
        rcvTimeIi.setAdapter(timeSlotAdapter);
        timeSlotAdapter.setOnItemChildClickListener(this);

        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePopupWindow.dismiss();
            }
        });
    }

    /**
     * @desc 寄件人地址列表弹框
     */
    private void showSenderAddressPopup() {
        // Reuses the popupWindow field and closes whatever it is showing first. The window and its
        // adapter are rebuilt on every opening.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_address_layout, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
        popupWindow.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llAddAddress = view.findViewById(R.id.ll_add_address);
        RecyclerView rcvPopAddress = view.findViewById(R.id.rcv_pop_address);
        popupWindow.showAtLocation(activityXingFuJi, Gravity.BOTTOM, 0, 0);
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        jjrAddressAdapter = new AddressAdapter(
                activity, R.layout.adapter_pop_address_layout, jjrAddressList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvPopAddress.setLayoutManager(layoutManager);
        rcvPopAddress.setAdapter(jjrAddressAdapter);
        jjrAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int id = view.getId();
                switch (id) {
                    case R.id.ll_item://选地址
                        // Leaves exactly one sender entry selected. Choosing one fills the sender
                        // card and sets senderAddressId and senderAreaCode. A new price is
                        // requested with the current weight only if a receiver area code is
                        // already set.
                        for (int j = 0; j < jjrAddressList.size(); j++) {
                            JjrAddressBean bean = jjrAddressList.get(j);
                            if (j == i) {
                                jjrSelectedIndex = i;
                                bean.setSelect(true);
                                String abbreviation = bean.getAbbreviation();
                                String door = bean.getDoor();
                                senderAddressId = bean.getCuaNo();
                                tvJjrAddress.setText(abbreviation + door);
                                tvJjrUserName.setText(bean.getName());
                                tvJjrUserPhone.setText(bean.getPhone());
                                senderAreaCode = bean.getAreaCode();
                                String label = bean.getLabel();
                                setLabelStyle(label, tvBqI);
                                if (!TextUtils.isEmpty(receiverAreaCode)) {
                                    ((XingFuJiPresenter) presenter).queryPrice(senderAreaCode, receiverAreaCode, weight);
                                }
                            } else {
                                bean.setSelect(false);
                            }
                        }

                        popupWindow.dismiss();
                        break;
                    // The edit icon opens the edit screen for that entry instead of selecting it.
                    case R.id.iv_editxt:
                        editSenderAddress(i);
                        break;
                }
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        llAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the add screen starts, so its dismiss listener
                // restores the background first.
                popupWindow.dismiss();
                startActivity(new Intent(activity, AddAddressActivity.class)
                        .putExtra("type", "2").putExtra("shouPop", false)
                );
            }
        });
    }

    /**
     * @desc 收件人地址列表弹框
     */
    private void showReceiverAddressPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_address_layout, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
        popupWindow.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llAddAddress = view.findViewById(R.id.ll_add_address);
        RecyclerView rcvPopAddress = view.findViewById(R.id.rcv_pop_address);
        TextView tvTitle = view.findViewById(R.id.tv_pop_title);
        popupWindow.showAtLocation(activityXingFuJi, Gravity.BOTTOM, 0, 0);
        // Same layout as the sender popup, given a receiver title.
        tvTitle.setText("常用联系人");
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        sjrAddressAdapter = new SjrAddressAdapter(
                activity, R.layout.adapter_pop_address_layout, sjrAddressList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvPopAddress.setLayoutManager(layoutManager);
        rcvPopAddress.setAdapter(sjrAddressAdapter);
        sjrAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int id = view.getId();
                switch (id) {
                    case R.id.ll_item://选地址
                        // Mirrors the sender list: one entry stays selected, and the card text
                        // joins province, city, area and address with no separator. A price is
                        // requested only when a sender area code exists.
                        for (int j = 0; j < sjrAddressList.size(); j++) {
                            SjrAddressBean bean = sjrAddressList.get(j);
                            if (j == i) {
                                sjrSelectedIndex = i;
                                bean.setSelect(true);
                                String area = bean.getArea();
                                String city = bean.getCity();
                                String province = bean.getProvince();
                                String address = bean.getAddress();
                                tvSjrAddress.setText(province + city + area + address);
                                tvSjrUserName.setText(bean.getName());
                                tvSjrUserPhone.setText(bean.getPhone());
                                receiverAreaCode = bean.getAreaCode();
                                receiverAddressId = bean.getEraNo();
                                String label = bean.getLabel();
                                Log.e(logTag, "onItemChildClick: 选中的：" + label);
                                setLabelStyle(label, tvBqIi);
                                if (!TextUtils.isEmpty(senderAreaCode)) {
                                    ((XingFuJiPresenter) presenter).queryPrice(senderAreaCode, receiverAreaCode, weight);
                                }
                            } else {
                                bean.setSelect(false);
                            }
                        }
                        popupWindow.dismiss();
                        break;
                    case R.id.iv_editxt:
                        editReceiverAddress(i);
                        break;
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        llAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                startActivity(new Intent(activity, AddAddressActivity.class)
                        .putExtra("type", "2").putExtra("shouPop", true)
                );
            }
        });
    }

    /**
     * 绑定地址列表中的标签数据
     */
    private void setLabelStyle(String label, TextView tvLabel) {
        // Picks one of three styles by label: 朋友 and 公司 share one, 客户 has its own, and any other
        // label gets the default blue. Example: 客户 gets shape_customer_select_bg with the color
        // bule_ii.
        tvLabel.setText(label);
        tvLabel.setBackgroundResource(
                (label.equals("朋友") || label.equals("公司")) ? R.drawable.shape_company_select_bg_i
                        : (label.equals("客户") ? R.drawable.shape_customer_select_bg : R.drawable.shape_blue_bg_5));

        tvLabel.setTextColor((label.equals("朋友") || label.equals("公司")) ?
                getResources().getColor(R.color.company_color_97) :
                (label.equals("客户") ? getResources().getColor(R.color.bule_ii) : getResources().getColor(R.color.theme_bule_color_i)));

        // 家 gets a fixed width of 110 pixels, the unit of LayoutParams sizes; every other label
        // wraps its content. The params are rewritten on each call because the same TextView is
        // restyled on every selection.
        if ("家".equals(label)) {
            ViewGroup.LayoutParams layoutParams = tvLabel.getLayoutParams();
            layoutParams.width = 110;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvLabel.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = tvLabel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvLabel.setLayoutParams(layoutParams);
        }
    }

    /**
     * 编辑寄件人地址
     */
    private void editSenderAddress(int i) {
        // The list entry's fields are copied into a BaseJjrAddressBean, which is what goes into the
        // intent extra. Type "1" with an address extra opens the screen for editing; the add paths
        // use type "2" with no address.
        JjrAddressBean bean = jjrAddressList.get(i);
        String cuaNo = bean.getCuaNo();
        String cauNo = bean.getCauNo();
        String areaCode = bean.getAreaCode();
        String abbreviation = bean.getAbbreviation();
        String lat = bean.getLat();
        String lng = bean.getLng();
        String position = bean.getPosition();
        String door = bean.getDoor();
        String label = bean.getLabel();
        String gender = bean.getGender();
        String name = bean.getName();
        String phone = bean.getPhone();
        String isDefault = bean.getIsDefault();
        String isDeleted = bean.getIsDeleted();
        String province = bean.getProvince();
        String city = bean.getCity();
        String area = bean.getArea();
        BaseJjrAddressBean editBean = new BaseJjrAddressBean(cuaNo, cauNo, areaCode, abbreviation, lat,
                lng, position, door, label, gender, name, phone, isDefault, isDeleted, province, city, area);
        // The popup is closed before leaving. The list is not changed here; on this screen it is
        // reloaded only through onEventMainThread.
        popupWindow.dismiss();
        startActivity(new Intent(activity, AddAddressActivity.class)
                .putExtra("type", "1").putExtra("address", editBean)
                .putExtra("shouPop", false)
        );
    }

    /**
     * 编辑收件人地址
     */
    private void editReceiverAddress(int i) {
        // Same copy as editSenderAddress, into BaseSjrAddressBean. shouPop is true on every receiver
        // path here and false on every sender path.
        SjrAddressBean bean = sjrAddressList.get(i);
        String id = bean.getId();
        String eraNo = bean.getEraNo();
        String cauNo = bean.getCauNo();
        String areaCode = bean.getAreaCode();
        String province = bean.getProvince();
        String city = bean.getCity();
        String area = bean.getArea();
        String lat = bean.getLat();
        String lng = bean.getLng();
        String address = bean.getAddress();
        String addressShort = bean.getAddressShort();
        String label = bean.getLabel();
        String gender = bean.getGender();
        String name = bean.getName();
        String phone = bean.getPhone();
        String isCommonly = bean.getIsCommonly();
        String isDeleted = bean.getIsDeleted();
        BaseSjrAddressBean editBean = new BaseSjrAddressBean(id, eraNo, cauNo, areaCode, province,
                city, area, lat, lng, address, addressShort, label, gender,
                name, phone, isCommonly, isDeleted);
        popupWindow.dismiss();
        startActivity(new Intent(activity, AddAddressActivity.class)
                .putExtra("type", "1").putExtra("address", editBean)
                .putExtra("shouPop", true)
        );
    }

    //寄件人地址
    @Override
    public void showAddresses(JSONArray result) {
        // Rebuilds jjrAddressList from the server JSON. The preselected entry is the last one with
        // isDefault "1", or index 0 if there is none: for isDefault values 0, 1, 0 the middle
        // entry is chosen. Its fields fill the sender card and become senderAddressId and
        // senderAreaCode, replacing any earlier manual choice.
        hideLoading();
        try {
            int size = result.length();
            if (size > 0) {
                tvJjr.setVisibility(View.GONE);
                llJjrItem.setVisibility(View.VISIBLE);
                if (jjrAddressList != null) {
                    jjrAddressList.clear();
                }
                jjrSelectedIndex = 0;
                for (int i = 0; i < size; i++) {
                    // getString throws when a key is absent. Parsing then stops at that entry, and
                    // the catch below only prints the stack, so the entries before it stay in the
                    // list while the card is left as it was.
                    JSONObject object = (JSONObject) result.get(i);
                    String cuaNo = object.getString("cuaNo");
                    String cauNo = object.getString("cauNo");
                    String areaCode = object.getString("areaCode");
                    String abbreviation = object.getString("abbreviation");
                    String lat = object.getString("lat");
                    String lng = object.getString("lng");
                    String position = object.getString("position");
                    String door = object.getString("door");
                    String label = object.getString("label");
                    String gender = object.getString("gender");
                    String name = object.getString("name");
                    String phone = object.getString("phone");
                    String isDefault = object.getString("isDefault");
                    String isDeleted = object.getString("isDeleted");
                    String province = object.getString("province");
                    String city = object.getString("city");
                    String area = object.getString("area");
                    if ("1".equals(isDefault)) {
                        jjrSelectedIndex = i;
                    }
                    jjrAddressList.add(new JjrAddressBean(cuaNo, cauNo, areaCode, abbreviation, lat, lng,
                            position, door, label, gender, name, phone, isDefault, isDeleted,
                            province, city, area, false));
                }
                JjrAddressBean bean = jjrAddressList.get(jjrSelectedIndex);
                senderAreaCode = bean.getAreaCode();
                bean.setSelect(true);
                String abbreviation = bean.getAbbreviation();
                String door = bean.getDoor();
                senderAddressId = bean.getCuaNo();
                tvJjrAddress.setText(abbreviation + door);
                tvBqI.setText(bean.getLabel());
                tvJjrUserName.setText(bean.getName());
                tvJjrUserPhone.setText(bean.getPhone());
                setLabelStyle(bean.getLabel(), tvBqI);
                // Whichever of the two address callbacks finds both area codes set sends the price
                // query, with the current weight.
                if (!TextUtils.isEmpty(senderAreaCode) && !TextUtils.isEmpty(receiverAreaCode)) {
                    ((XingFuJiPresenter) presenter).queryPrice(senderAreaCode, receiverAreaCode, weight);
                }
            } else {//无发件地址
                // With no sender address the price display goes back to 0.0. The area code is
                // cleared, so selecting a receiver no longer triggers a price query, and so are
                // the list and the chosen id, so an order needs a new sender.
                tvJjr.setVisibility(View.VISIBLE);
                llJjrItem.setVisibility(View.GONE);
                tvPrice.setText("¥ " + "0.0");
                senderAreaCode = "";
                senderAddressId = "";
                jjrAddressList.clear();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    //收件人列表
    @Override
    public void showReceiptAddresses(JSONArray result) {
        // Receiver counterpart of showAddresses. The last entry with isCommonly "1" is
        // preselected, or index 0 if there is none, and receiverAddressId takes its eraNo.
        hideLoading();
        try {
            int size = result.length();
            if (size > 0) {
                tvSjr.setVisibility(View.GONE);
                llSjrItem.setVisibility(View.VISIBLE);
                if (sjrAddressList != null) {
                    sjrAddressList.clear();
                }
                sjrSelectedIndex = 0;
                for (int i = 0; i < size; i++) {
                    JSONObject object = (JSONObject) result.get(i);
                    String id = object.getString("id");
                    String eraNo = object.getString("eraNo");
                    String cauNo = object.getString("cauNo");
                    String areaCode = object.getString("areaCode");
                    String province = object.getString("province");
                    String city = object.getString("city");
                    String area = object.getString("area");
                    String lat = object.getString("lat");
                    String lng = object.getString("lng");
                    String address = object.getString("address");
                    String addressShort = object.getString("addressShort");
                    String label = object.getString("label");
                    String gender = object.getString("gender");
                    String name = object.getString("name");
                    String phone = object.getString("phone");
                    String isCommonly = object.getString("isCommonly");
                    String isDeleted = object.getString("isDeleted");
                    Log.e(logTag, "getSjrAddressList: 标签：" + label);
                    if ("1".equals(isCommonly)) {
                        sjrSelectedIndex = i;
                    }
                    sjrAddressList.add(new SjrAddressBean(id, eraNo, cauNo, areaCode, province, city,
                            area, lat, lng, address, addressShort, label, gender, name, phone,
                            isCommonly, isDeleted, false
                    ));
                }

                SjrAddressBean bean = sjrAddressList.get(sjrSelectedIndex);
                bean.setSelect(true);
                receiverAreaCode = bean.getAreaCode();
                receiverAddressId = bean.getEraNo();
                String address = bean.getAddress();
                String city = bean.getCity();
                String province = bean.getProvince();
                String area = bean.getArea();
                tvSjrAddress.setText(province + city + area + address);
                String label = bean.getLabel();
                tvSjrUserName.setText(bean.getName());
                tvSjrUserPhone.setText(bean.getPhone());
                setLabelStyle(label, tvBqIi);

                if (!TextUtils.isEmpty(senderAreaCode) && !TextUtils.isEmpty(receiverAreaCode)) {
                    ((XingFuJiPresenter) presenter).queryPrice(senderAreaCode, receiverAreaCode, weight);
                }
            } else {//无收件地址
                // With no receiver, the id and area code are cleared. An order is then refused at
                // the receiver check, and choosing a sender sends no price query.
                tvSjr.setVisibility(View.VISIBLE);
                llSjrItem.setVisibility(View.GONE);
                receiverAreaCode = "";
                receiverAddressId = "";
                sjrAddressList.clear();
                tvPrice.setText("¥ " + "0.0");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //时间列表
    @Override
    public void showReserveDates(JSONArray result) {
        // Both lists are emptied before parsing. An empty reply therefore leaves no days, and
        // showTimePopup then shows its no-data toast.
        hideLoading();

        try {
            int size = result.length();
            if (timeListData != null) {
                timeListData.clear();
            }
            if (currentTimeList != null) {
                currentTimeList.clear();
            }

            if (size > 0) {
                boolean jiliFlag = true;
                for (int i = 0; i < size; i++) {
                    JSONObject object = (JSONObject) result.get(i);
                    String id = object.getString("id");
                    String reauNo = object.getString("reauNo");
                    String goDate = object.getString("goDate");
                    String day = object.getString("day");
                    String dayDate = object.getString("dayDate");
                    String beginTime = object.getString("beginTime");
                    String endTime = object.getString("endTime");
                    JSONArray timeList = object.getJSONArray("timeList");
                    List<TimeBean> data = new ArrayList<>();
                    int size1 = timeList.length();

                    // Only the first day gets the extra 立即上门回收 slot, with an empty id, ahead of
                    // the server's slots. Example: server slots A and B on day 0 become 立即上门回收, A,
                    // B, shifting each server slot one position down.
                    if ((i == 0) && jiliFlag) {//如果是第一个
                        data.add(new TimeBean("立即上门回收", "", false));
                        jiliFlag = false;
                    }

                    if (size1 > 0) {
                        for (int j = 0; j < size1; j++) {
                            // Each slot name is the string form of its JSON element, and every
                            // slot id is empty.
                            data.add(new TimeBean(timeList.get(j).toString(), "", false));
                        }
                    }

                    // The last argument marks the first day as selected, matching the reset of
                    // selectedDayIndex to 0 below.
                    TimeListBean bean = new TimeListBean(id, reauNo, goDate, day, dayDate, beginTime, endTime, data, i == 0);
                    timeListData.add(bean);
                }
                selectedDayIndex = 0;
                // Reached only when at least one day arrived, so index 0 exists.
                currentTimeList = timeListData.get(selectedDayIndex).getTimeList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //询价
    @Override
    public void showPrice(GetPriceBean result) {
        hideLoading();
        // A null result only hides the loading indicator and leaves the old price. Otherwise
        // totalPrice is shown as given, after the ¥ sign.
        if (result == null) {
            return;
        }
        String totalPrice = result.getTotalPrice();
        tvPrice.setText("¥ " + totalPrice);
    }

    //下单回调
    @Override
    public void onResult(String info, String code) {
        hideLoading();
        AppUtils.showToast(activity, info);

        // The message is shown whatever the outcome. The method stops when handleResultCode
        // returns true; otherwise code "0" closes the screen and any other code keeps it open.
        if (AppUtils.handleResultCode(activity, code)) {
            return;
        }

        if ("0".equals(code)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        showLoading();
        // Reloads only the list the event names, still passing senderAreaCode, which may by now be
        // the chosen sender's code rather than the session's. The reload reselects the default
        // entry.
        if (event.isReceiverAddress()) {//刷新收件人地址
            ((XingFuJiPresenter) presenter).loadReceiptAddresses(senderAreaCode);
        } else {
            //刷新发件人地址
            ((XingFuJiPresenter) presenter).loadAddresses(senderAreaCode);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id) {
            // A slot tap. position indexes the slots of selectedDayIndex, so the loop selects that
            // one slot and clears every slot on every day, leaving a single pickup time overall.
            // Example: a tapped slot named S on a day with dayDate D gives pickupTime "D S", and
            // tvSelectTime shows the day, the goDate in brackets, then S.
            case R.id.ll_time_item:
                for (int i = 0; i < timeListData.size(); i++) {
                    List<TimeBean> timeList = timeListData.get(i).getTimeList();
                    for (int j = 0; j < timeList.size(); j++) {
                        TimeBean timeBean = timeList.get(j);
                        if ((i == selectedDayIndex) && j == position) {//点中了对应天，对应时间段
                            timeBean.setSelected(true);
                            TimeListBean timeListBean = timeListData.get(i);
                            String name = timeBean.getName();
                            tvSelectTime.setText(timeListBean.getDay() + "(" + timeListBean.getGoDate() + ")" + name);
                            pickupTime = timeListBean.getDayDate() + " " + name;
                        } else {
                            timeBean.setSelected(false);
                        }
                    }
                }
                timeSlotAdapter.setNewData(currentTimeList);
                timeSlotAdapter.notifyDataSetChanged();
                // The window closes as soon as a slot is chosen.
                timePopupWindow.dismiss();
                break;
            // A day tap marks that day selected, clears the others and switches currentTimeList to
            // its slots. The window stays open so a slot can be picked.
            case R.id.ll_item:
                try {
                    for (int i = 0; i < timeListData.size(); i++) {
                        TimeListBean timeListBean = timeListData.get(i);
                        if (i == position) {
                            selectedDayIndex = position;
                            timeListBean.setSelect(true);
                            currentTimeList = timeListData.get(selectedDayIndex).getTimeList();
                        } else {
                            timeListBean.setSelect(false);
                        }
                    }
                    timeDayAdapter.setNewData(timeListData);
                    timeDayAdapter.notifyDataSetChanged();
                    timeSlotAdapter.setNewData(currentTimeList);
                    timeSlotAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
