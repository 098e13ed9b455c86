/*
 * Drives a one-screen recycling order. On start it asks OrderNowPresenter for pickup times and
 * saved addresses. The address reply picks a default address and posts UpdateTypeEvent, whose
 * handler loads the recyclable categories and times for that address's area. Picking a category
 * and toggling its items sets select flags directly on the beans held in orderItems, and the card
 * popup, the clear action and submission all rescan those flags instead of keeping a separate
 * tally. A time popup sets reserveTime, and submitting checks time, address and items before
 * sending an OrderBean as JSON; presenter replies arrive through the OrderNowView callbacks.
 */
package com.dorvobex.user.ui.garbage_type;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.bean.JjrAddressBean;
import com.dorvobex.user.bean.MyOrderItem;
import com.dorvobex.user.bean.OrderBean;
import com.dorvobex.user.bean.OrderItemBean;
import com.dorvobex.user.bean.OrderTypeItemBean;
import com.dorvobex.user.bean.TimeBean;
import com.dorvobex.user.bean.TimeListBean;
import com.dorvobex.user.bean.UpdateTypeEvent;
import com.dorvobex.user.bean.BaseJjrAddressBean;
import com.dorvobex.user.eventbus.EventBusRegister;
import com.dorvobex.user.eventbus.MessageEvent;
import com.dorvobex.user.eventbus.RefreshEvent;
import com.dorvobex.user.ui.adapter.CardAdapter;
import com.dorvobex.user.ui.adapter.AddressAdapter;
import com.dorvobex.user.ui.adapter.RecoveryTypeAdapter;
import com.dorvobex.user.ui.adapter.TimeListAdapter;
import com.dorvobex.user.ui.adapter.TimeAdapter;
import com.dorvobex.user.ui.adapter.OrderTypeSelectAdapter;
import com.dorvobex.user.ui.address.AddAddressActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.order.MyOrderListActivity;
import com.dorvobex.user.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@EventBusRegister
public class RecoveryActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OrderNowView {


    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.rcv_item)
    RecyclerView rcvRecoveryType;
    @BindView(R.id.rcv_type)
    RecyclerView rcvTypeItem;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_order_now)
    TextView tvOrderNow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.activity_recovery)
    LinearLayout activityRecovery;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_tohome_time)
    TextView tvTohomeTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.tv_add_address_txt)
    TextView tvAddAddressTxt;
    @BindView(R.id.tv_top_bq)
    TextView tvTopBq;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_number_txt)
    TextView tvNumberTxt;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private RecoveryTypeAdapter typeAdapter;
    /**
     * Categories from the last recovery-list reply. Each bean owns its own list of items, and
     * those item beans carry the selection flags that every scan in this class reads.
     */
    private List<OrderItemBean> orderItems;
    /**
     * This is pointed at the shown category's own list, not a copy, so toggling an item here
     * changes the bean inside orderItems.
     */
    private List<OrderTypeItemBean> typeItems;//当前分类下的回收物
    /**
     * Holds fresh copies of the selected items, rebuilt by showCardPopup and collectOrderItems;
     * the card popup's remove action matches these copies by reference against selectedMap.
     */
    private List<OrderTypeItemBean> selectedItems;//选中的回收物
    /**
     * Shared by the card, address and success popups. Each of their show methods dismisses and
     * drops the held popup before building its own, so only one of them is referenced at a time.
     */
    private PopupWindow popupWindow;
    /**
     * Built once in initTimePopup and reused; later only its adapters' data is replaced.
     */
    private PopupWindow timePopup;
    private OrderTypeSelectAdapter typeItemAdapter;
    private List<JjrAddressBean> addresses;
    /**
     * The two keys of the chosen address; collectOrderItems refuses to build an order while either
     * one is empty.
     */
    private String addressCuaNo;
    private String addressCauNo;
    private String latitude;
    private String longitude;
    private TimeListAdapter timeDateAdapter;
    private TimeAdapter timeSlotAdapter;
    private List<TimeListBean> timeLists;
    private List<TimeBean> timeItems;
    private final int requestCode;
    /**
     * Count shown in both badges. Item toggles move it up or down, card removals set it from the
     * remaining copies, and clearing and UpdateTypeEvent reset it to zero.
     */
    private int selectedCount;
    private String orderType;
    /**
     * Area sent with every presenter request; it starts from UserSession and is then replaced by
     * the chosen or default address's areaCode.
     */
    private String areaCode;
    /**
     * Comma-joined links set by showUploadedFiles; it stays empty until then and is sent as-is in
     * OrderBean.
     */
    private String imageLinks;
    private String activityTag = "OrderNowActivity";
    /**
     * Empty means no slot is chosen, which blocks submitOrder; otherwise it holds either the
     * first-slot sentinel name or dayDate, a space, then the slot name.
     */
    private String reserveTime;//上门时间
    private List<TimeListBean> timeListCache = new ArrayList<>();
    /**
     * Keys are "categoryIndex-itemIndex", e.g. "2-0" for the first item of the third category;
     * values are the same objects placed in selectedItems, so a removal can be matched by
     * reference.
     */
    private Map<String, OrderTypeItemBean> selectedMap = new HashMap<>(); //将选中的xx-x放到该map中
    /**
     * Index of the category whose items are shown in the item list; each recovery-list reply
     * resets it to 0.
     */
    private int selectedTypeIndex;
    /**
     * Stays at -1 until an address reply arrives; after that it is the default address's index or
     * the tapped one.
     */
    private int addressIndex;
    /**
     * Stays at -1 until the first reservation reply sets it to 0. showTimePopup indexes with it
     * only when timeLists is non-empty, which happens only once that reply has set it.
     */
    private int timeIndex;


    /**
     * The casts of presenter to OrderNowPresenter throughout this class depend on this returning
     * an OrderNowPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createOrderNowPresenter();
    }

    /**
     * The screen starts with no address or time chosen (both indices -1), an empty reserveTime and
     * no image links, so a first submit stops at the time check.
     */
    public RecoveryActivity() {
        requestCode = 99;
        selectedTypeIndex = 0;
        reserveTime = "";
        orderType = "1";
        imageLinks = "";
        addressIndex = -1;
        timeIndex = -1;
    }

    public OrderNowPresenter createOrderNowPresenter() {
        return new OrderNowPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderItems = new ArrayList<>();
        typeItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
        timeItems = new ArrayList<>();
        timeLists = new ArrayList<>();
        addresses = new ArrayList<>();
        llAddress.setVisibility(View.GONE);
        initTimePopup();

        LinearLayoutManager item_lm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rcvRecoveryType.setLayoutManager(item_lm);
        typeAdapter = new RecoveryTypeAdapter(activity, R.layout.adapter_type_layout_i, orderItems);
        rcvRecoveryType.setAdapter(typeAdapter);
        // Change animations are turned off so the notifyItemChanged calls from the category tap
        // redraw the old and new rows without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rcvRecoveryType.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }


        LinearLayoutManager type_lm = new LinearLayoutManager(activity);
        type_lm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTypeItem.setLayoutManager(type_lm);
        typeItemAdapter = new OrderTypeSelectAdapter(activity, R.layout.adapter_type_item_layout, typeItems);
        rcvTypeItem.setAdapter(typeItemAdapter);

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                // The tapped category becomes the only selected one, and only rows whose flag
                // changed are notified. Example: with four categories and row 1 selected, tapping
                // row 3 notifies rows 1 and 3. typeItems then points at row 3's own list.
                if (id == R.id.ll_item) {
                    try {
                        for (int i = 0; i < orderItems.size(); i++) {
                            OrderItemBean item = orderItems.get(i);
                            if (i == position) {
                                selectedTypeIndex = position;
                                item.setSelect(true);
                                typeAdapter.notifyItemChanged(i);
                                typeItems = item.getItemBeanList();
                            } else {
                                if (item.isSelect()) {
                                    item.setSelect(false);
                                    typeAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                        typeItemAdapter.setNewData(typeItems);
                        typeItemAdapter.notifyDataSetChanged();

                        // A category with no items shows the no-data text in place of the item
                        // list.
                        if (typeItems.size() > 0) {
                            rcvTypeItem.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            rcvTypeItem.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //点击回收物时切换选中状态并更新已选数量
        typeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_item) {
                    // Because typeItems is the category's own list, the flag flipped here lives in
                    // orderItems and survives switching categories.
                    OrderTypeItemBean item = typeItems.get(position);
                    if (item.isSelect()) {
                        item.setSelect(false);
                        // The guard keeps the count from going below zero.
                        if (selectedCount != 0) {
                            selectedCount--;
                        }

                    } else {
                        item.setSelect(true);
                        selectedCount++;
                    }

                    if (selectedCount > 0) {
                        tvNumber.setVisibility(View.VISIBLE);
                        tvNumberTxt.setVisibility(View.VISIBLE);
                        tvNumberTxt.setText("已选择" + selectedCount + "种回收物");
                    } else {
                        tvNumber.setVisibility(View.GONE);
                        tvNumberTxt.setVisibility(View.GONE);
                    }
                    // The badge text is set even while hidden, so it is current when it is shown
                    // again.
                    tvNumber.setText("" + selectedCount);
                    typeItemAdapter.setNewData(typeItems);
                    typeItemAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Times and addresses are requested together. Categories are not requested here: the
        // address reply posts UpdateTypeEvent, so they load with the default address's area when
        // one exists and the session area otherwise.
        titleTxt.setText("一键回收");
        areaCode = UserSession.getAreaCode();
        showLoading();
        // Hidden until a slot is picked; the slot handler then shows it and hides tvTohomeTime.
        tvSelectTime.setVisibility(View.GONE);
        ((OrderNowPresenter) presenter).getReservationList(areaCode);
        ((OrderNowPresenter) presenter).getAddressList(areaCode);


    }


    /**
     * The card row, its icon and the count badge all open the same card popup.
     */
    @OnClick({R.id.tv_order_now, R.id.ll_address, R.id.tv_add_address, R.id.ll_select_time, R.id.back_view, R.id.rl_card, R.id.iv_card, R.id.tv_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                showAddressPopup();
                break;
            case R.id.ll_select_time:
                showTimePopup();
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_add_address:
                // The address list here is reloaded only by initData and by a RefreshEvent, whose
                // handler requests it again.
                Intent intent = new Intent(activity, AddAddressActivity.class).putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_order_now:
                submitOrder();
                break;
            case R.id.rl_card:
            case R.id.iv_card:
            case R.id.tv_number:
                showCardPopup();
                break;

        }

    }

    /**
     * Checks run in order: time, then address, then items (the last two inside collectOrderItems),
     * so the user sees one toast for the first missing piece. The JSON takes the current address
     * keys and coordinates, the session user, areaCode and the address text as displayed.
     */
    private void submitOrder() {
        //下单前检查
        if (TextUtils.isEmpty(reserveTime)) {
            AppUtils.showToast(activity, "请选择上门时间");
            return;
        }

        List<MyOrderItem> itemBeanList = collectOrderItems();
        // A null result means collectOrderItems has already shown its toast.
        if (itemBeanList == null) return;

        String strJson = new Gson().toJson(new OrderBean(addressCuaNo, itemBeanList, imageLinks, orderType,
                reserveTime, addressCauNo, latitude, longitude, UserSession.getUserId(),
                UserSession.getUserPhone(), areaCode, tvAddress.getText().toString()));
        // For the sentinel slot the reserveTime pair is cut from the JSON text, so the body
        // carries no reserve time. The replace matches only when that pair is preceded by a comma,
        // that is, when it is not the first field Gson writes.
        if (reserveTime.equals("立即上门回收")) {
            strJson = strJson.replace(",\"reserveTime\":\"立即上门回收\"", "");
        }

        showLoading();
        ((OrderNowPresenter) presenter).submitOrder(strJson);
    }

    private void showCardPopup() {
        // Builds a half-screen bottom list of copies of every selected item across all categories.
        // Each copy's origin is recorded in selectedMap so a removal can clear the original flag;
        // the dismiss listener undoes the dimming.
        if (selectedItems != null) {
            selectedItems.clear();
        }
        selectedMap.clear();

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }

        //遍历所有的分类
        for (int i = 0; i < orderItems.size(); i++) {
            List<OrderTypeItemBean> tempTypes = orderItems.get(i).getItemBeanList();
            //遍历所有的分类中的内容
            for (int j = 0; j < tempTypes.size(); j++) {
                OrderTypeItemBean item = tempTypes.get(j);
                if (item.isSelect()) {
                    // A copy is stored, not the bean itself. The original is reached later only
                    // through the selectedMap key.
                    OrderTypeItemBean selectedItem = new OrderTypeItemBean(item.getRrtNo1(), item.getRrtsNo(), item.getName(), item.getContent(), item.getPrice(), item.getUnit(), true);
                    selectedItems.add(selectedItem);
                    selectedMap.put(i + "-" + j, selectedItem);
                }
            }
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_card_layout, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
        popupWindow.setContentView(view);
        // These locals shadow the activity's bound views of the same names; RecoveryActivity.this
        // is used below to reach the screen's own badge and summary.
        RelativeLayout rlCard = view.findViewById(R.id.rl_card);
        TextView tvOrderNow = view.findViewById(R.id.tv_order_now);
        ImageView ivCard = view.findViewById(R.id.iv_card);
        TextView tvClear = view.findViewById(R.id.tv_clear);
        final TextView tvNumber = view.findViewById(R.id.tv_number);
        RecyclerView rcvCard = view.findViewById(R.id.rcv_card);
        popupWindow.showAtLocation(activityRecovery, Gravity.BOTTOM, 0, 0);
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        tvNumber.setText("" + selectedItems.size());
        if (selectedItems.size() > 0) {
            tvNumber.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.GONE);
        }


        final CardAdapter cardAdapter = new CardAdapter(activity, R.layout.adapter_card_layout, selectedItems);

        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCard.setLayoutManager(lm);
        rcvCard.setAdapter(cardAdapter);

        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delect) {
                    AppUtils.showToast(activity, "移除");

                    // The removed copy is looked up in selectedMap by reference. Its key is split
                    // and parsed to reach the original bean in orderItems and clear its flag.
                    // Example: key "1-3" clears item 3 of category 1.
                    OrderTypeItemBean removedItem = selectedItems.get(position);

                    for (Map.Entry<String, OrderTypeItemBean> e : selectedMap.entrySet()) {
                        String key = e.getKey();
                        String selectedCardItemName = e.getValue().getName();
                        System.out.println("键 key ：" + key + " 值value ：" + selectedCardItemName);
                        //购物车中移除的回收物，取消其所在位置的选中状态
                        if (removedItem == e.getValue()) {
                            String[] split = key.split("-");
                            int categoryIndex = Integer.parseInt(split[0]);
                            int itemIndex = Integer.parseInt(split[1]);
                            orderItems.get(categoryIndex).getItemBeanList().get(itemIndex).setSelect(false);
                        }
                    }

                    selectedItems.remove(position);
                    cardAdapter.setNewData(selectedItems);
                    cardAdapter.notifyDataSetChanged();

                    // The count is taken from the remaining copies. Then the popup badge, the
                    // screen badge and the summary text are all updated to match it.
                    selectedCount = selectedItems.size();
                    if (selectedCount <= 0) {
                        tvNumber.setVisibility(View.GONE);
                        RecoveryActivity.this.tvNumber.setVisibility(View.GONE);
                        RecoveryActivity.this.tvNumberTxt.setVisibility(View.GONE);
                    } else {
                        tvNumber.setVisibility(View.VISIBLE);
                        RecoveryActivity.this.tvNumber.setVisibility(View.VISIBLE);
                        RecoveryActivity.this.tvNumberTxt.setVisibility(View.VISIBLE);
                    }

                    tvNumber.setText("" + selectedCount);
                    RecoveryActivity.this.tvNumber.setText("" + selectedCount);
                    RecoveryActivity.this.tvNumberTxt.setText("已选择" + selectedCount + "种回收物");
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Besides restoring the dimming, the item list is rebound to the current
                // category's list so flags cleared in the popup show on screen.
                AppUtils.setBackgroundAlpha(activity, 1.0f);
                List<OrderTypeItemBean> typeItemBeanList = new ArrayList<>();
                // With no categories loaded the type list is shown empty.
                if (orderItems.size() > 0 && selectedTypeIndex < orderItems.size()) {
                    typeItemBeanList = orderItems.get(selectedTypeIndex).getItemBeanList();
                }
                typeItemAdapter.setNewData(typeItemBeanList);
                typeItemAdapter.notifyDataSetChanged();
            }
        });

        //点击后Popup消失
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the copies and the flag on every item in every category, then zeroes both
                // badges and hides the summary. selectedMap keeps its entries until the next
                // showCardPopup clears it.
                if (selectedItems != null) {
                    selectedItems.clear();
                }
                selectedCount = 0;
                for (int i = 0; i < orderItems.size(); i++) {
                    List<OrderTypeItemBean> tempTypes = orderItems.get(i).getItemBeanList();
                    //遍历所有的分类中的内容
                    for (int j = 0; j < tempTypes.size(); j++) {
                        OrderTypeItemBean item = tempTypes.get(j);
                        if (item.isSelect()) {
                            item.setSelect(false);
                        }
                    }
                }
                tvNumber.setText("" + selectedCount);
                RecoveryActivity.this.tvNumber.setText("" + selectedCount);
                tvNumber.setVisibility(View.GONE);
                RecoveryActivity.this.tvNumber.setVisibility(View.GONE);
                RecoveryActivity.this.tvNumberTxt.setVisibility(View.GONE);
                cardAdapter.notifyDataSetChanged();


                //手动清空局部选中的状态，更新typeItemAdapter的状态
                if (orderItems.size() > 0 && selectedTypeIndex < orderItems.size()) {
                    // typeItems is repointed only while the index is in range; otherwise the
                    // previous list is bound again.
                    typeItems = orderItems.get(selectedTypeIndex).getItemBeanList();
                }
                typeItemAdapter.setNewData(typeItems);
                typeItemAdapter.notifyDataSetChanged();


            }
        });

        tvOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the card popup and then runs the same checks as the screen's order
                // button. submitOrder rebuilds selectedItems from the flags, so removals made in
                // the popup carry through.
                popupWindow.dismiss();
                submitOrder();
            }
        });
    }

    private void showAddressPopup() {
        // Lists addresses in a half-screen bottom popup. The adapter gets the addresses list
        // itself, so the select flags set here remain when the popup is opened again.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_address_layout, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
        popupWindow.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llAddAddress = view.findViewById(R.id.ll_add_address);
        RecyclerView rcvAddress = view.findViewById(R.id.rcv_pop_address);

        popupWindow.showAtLocation(activityRecovery, Gravity.BOTTOM, 0, 0);
        AppUtils.setBackgroundAlpha(activity, 0.5f);

        AddressAdapter addressAdapter = new AddressAdapter(activity, R.layout.adapter_pop_address_layout, addresses);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvAddress.setLayoutManager(lm);
        rcvAddress.setAdapter(addressAdapter);

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_item) {
                    for (int i = 0; i < addresses.size(); i++) {
                        JjrAddressBean item = addresses.get(i);
                        // Selecting copies the address fields into the screen state and posts
                        // UpdateTypeEvent. Its handler reloads categories and times for the new
                        // areaCode and resets the selected count to zero.
                        if (i == position) {
                            addressIndex = position;
                            item.setSelect(true);
                            String abbreviation = item.getAbbreviation();
                            String door = item.getDoor();
                            String name = item.getName();
                            String phone = item.getPhone();
                            tvPhone.setText(name + "    " + phone);
                            tvAddress.setText(abbreviation + door);
                            addressCuaNo = item.getCuaNo();
                            addressCauNo = item.getCauNo();
                            latitude = item.getLat();
                            longitude = item.getLng();
                            String label = item.getLabel();
                            areaCode = item.getAreaCode();
                            showTopLabel(label);

                            EventBus.getDefault().post(new UpdateTypeEvent());


                        } else {
                            item.setSelect(false);
                        }
                    }

                    popupWindow.dismiss();
                } else if (id == R.id.iv_editxt) {
                    openEditAddress(position);

                }
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });

        //点击后Popup消失
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        llAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", "2").putExtra("shouPop",false));
            }
        });


    }

    /**
     * The two labels compared first share the alternate background and text color, and every other
     * label gets the blue ones. The label checked next gets a fixed width of 90, in pixels as
     * LayoutParams widths are, while every other label wraps its text. label must not be null,
     * since equals is called on it.
     */
    private void showTopLabel(String label){
        tvTopBq.setText(label);
        int resId = R.drawable.shape_blue_bg_5;
        if (label.equals("公司") || label.equals("朋友")) {
            resId = R.drawable.shape_company_select_bg_i;
        }
        tvTopBq.setBackgroundResource(resId);
        tvTopBq.setTextColor(getResources().getColor(label.equals("公司") || label.equals("朋友") ? R.color.company_color_97 : R.color.theme_bule_color_i));
        if ("家".equals(label)) {
            ViewGroup.LayoutParams layoutParams = tvTopBq.getLayoutParams();
            layoutParams.width = 90;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvTopBq.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = tvTopBq.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvTopBq.setLayoutParams(layoutParams);
        }
    }

    /**
     * The chosen address is copied field by field into a BaseJjrAddressBean for the edit screen. The
     * address popup is dismissed first.
     */
    private void openEditAddress(int position) {
        JjrAddressBean address = addresses.get(position);
        String cuaNo = address.getCuaNo();
        String cauNo = address.getCauNo();
        String areaCode = address.getAreaCode();
        String abbreviation = address.getAbbreviation();
        String lat = address.getLat();
        String lng = address.getLng();
        String addressPosition = address.getPosition();
        String door = address.getDoor();
        String label = address.getLabel();
        String gender = address.getGender();
        String name = address.getName();
        String phone = address.getPhone();
        String isDefault = address.getIsDefault();
        String province = address.getProvince();
        String city = address.getCity();
        String area = address.getArea();
        String isDeleted = address.getIsDeleted();
        // Argument order follows the JjrAddressBean construction in showAddressList, with
        // isDeleted ahead of province, city and area.
        BaseJjrAddressBean addressBean = new BaseJjrAddressBean(cuaNo, cauNo, areaCode, abbreviation, lat, lng, addressPosition, door, label, gender, name, phone, isDefault, isDeleted, province, city, area);
        // popupWindow is the address popup here, because this method is called only from that
        // popup's edit icon.
        popupWindow.dismiss();
        startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", "1").putExtra("address", addressBean).putExtra("shouPop",false));
    }

    /**
     * Rebinds both lists from timeIndex so the slots shown match the last chosen date. A non-empty
     * timeLists means showReservationList has set timeIndex to at least 0; with nothing loaded
     * only a toast appears.
     */
    private void showTimePopup() {
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
        if (timeLists.size() > 0) {
            AppUtils.setBackgroundAlpha(activity, 0.5f);
            timePopup.showAtLocation(activityRecovery, Gravity.BOTTOM, 0, 0);

            timeItems = timeLists.get(timeIndex).getTimeList();
            timeDateAdapter.setNewData(timeLists);
            timeDateAdapter.notifyDataSetChanged();
            timeSlotAdapter.setNewData(timeItems);
            timeSlotAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showToast(activity, "暂无其他时间可选");
        }
    }

    /**
     * Runs from initView, before any reservation reply. The date adapter gets timeLists, which
     * later replies clear and refill in place, while the slot adapter's data is replaced with
     * setNewData. The activity listens to both adapters and tells them apart by view id in
     * onItemChildClick.
     */
    private void initTimePopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_time_layout, null);

        timePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
        timePopup.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rcvTimeDate = view.findViewById(R.id.rcv_time_i);
        RecyclerView rcvTimeItem = view.findViewById(R.id.rcv_time_ii);

        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTimeDate.setLayoutManager(lm);

        LinearLayoutManager lm1 = new LinearLayoutManager(activity);
        lm1.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTimeItem.setLayoutManager(lm1);

        timeDateAdapter = new TimeListAdapter(activity, R.layout.adapter_pop_time_i_layout, timeLists);
        rcvTimeDate.setAdapter(timeDateAdapter);
        timeDateAdapter.setOnItemChildClickListener(this);
        timeSlotAdapter = new TimeAdapter(activity, R.layout.adapter_pop_time_ii_layout, timeItems);
        rcvTimeItem.setAdapter(timeSlotAdapter);
        timeSlotAdapter.setOnItemChildClickListener(this);

        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });

        //点击后Popup消失
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });


    }

    /**
     * Shows a centered wrap-content popup. The focus flag given to the constructor is turned off
     * again by setFocusable(false), and outside touches are turned off too. Closing it by either
     * button finishes this activity through the dismiss listener; the view-order button also
     * starts MyOrderListActivity.
     */
    private void showOrderSuccessPopup() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_order_sucess_layout, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvSeeOrder = view.findViewById(R.id.tv_see_order);
        popupWindow.showAtLocation(activityRecovery, Gravity.CENTER, 0, 0);
        AppUtils.setBackgroundAlpha(activity, 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(activity, 1.0f);
                finish();
            }
        });

        tvSeeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(activity, MyOrderListActivity.class));
            }
        });

        //点击后Popup消失
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }


    /**
     * Returns null after a toast when an address key is missing or no item is flagged. Otherwise
     * it rebuilds selectedItems from all categories and maps each copy to a MyOrderItem that
     * carries only its rrtsNo. Example: two flagged items in category 0 and one in category 2 give
     * three entries, in scan order.
     */
    private List<MyOrderItem> collectOrderItems() {
        if (TextUtils.isEmpty(addressCauNo) || TextUtils.isEmpty(addressCuaNo)) {
            AppUtils.showToast(activity, "请选择地址");
            return null;
        }
        if (selectedItems != null) {
            selectedItems.clear();
        }
        for (int i = 0; i < orderItems.size(); i++) {
            List<OrderTypeItemBean> tempTypes = orderItems.get(i).getItemBeanList();
            //遍历所有的分类中的内容
            for (int j = 0; j < tempTypes.size(); j++) {
                OrderTypeItemBean item = tempTypes.get(j);
                if (item.isSelect()) {
                    OrderTypeItemBean typeItem = new OrderTypeItemBean(item.getRrtNo1(), item.getRrtsNo(), item.getName(), item.getContent(), item.getPrice(), item.getUnit(), true);
                    selectedItems.add(typeItem);
                }
            }
        }
        if (selectedItems.size() <= 0) {
            AppUtils.showToast(activity, "请选择下单内容");
            return null;
        }

        // This local shadows the orderItems field inside this method.
        List<MyOrderItem> orderItems = new ArrayList<>();

        for (int i = 0; i < selectedItems.size(); i++) {
            String rrtsNo = selectedItems.get(i).getRrtsNo();
            orderItems.add(new MyOrderItem(rrtsNo));
        }
        return orderItems;
    }


    //以下是回调

    //1.回收物列表
    @Override
    public void showRecoveryList(JSONArray data) {
        // Replaces all categories with the reply. The first category is marked selected and shown,
        // and selectedTypeIndex goes back to 0. An empty reply shows a toast and the no-data text
        // instead.
        try {
            hideLoading();
            int length = data.length();

            if (orderItems != null) {
                orderItems.clear();
            }
            if (typeItems != null) {
                typeItems.clear();
            }
            if (length > 0) {
                String typeName, rrtNo, cafNo, imgUrl, rrtNo1, rrtsNo, typeName1, price, unit, remark;
                JSONObject jsonObject, subJsonObject;
                JSONArray apiRecoveryTypeSubVo;
                for (int i = 0; i < length; i++) {
                    // Each category is parsed in its own try, so a bad entry is skipped and the
                    // rest still load.
                    try {
                        jsonObject = (JSONObject) data.get(i);
                        typeName = jsonObject.getString("typeName");
                        rrtNo = jsonObject.getString("rrtNo");
                        cafNo = jsonObject.getString("cafNo");
                        imgUrl = jsonObject.getString("imgUrl");

                        apiRecoveryTypeSubVo = jsonObject.getJSONArray("apiRecoveryTypeSubVo");
                        List<OrderTypeItemBean> itemBeanList = new ArrayList<>();
                        int length1 = apiRecoveryTypeSubVo.length();
                        if (length1 > 0) {
                            for (int j = 0; j < length1; j++) {
                                subJsonObject = (JSONObject) apiRecoveryTypeSubVo.get(j);
                                rrtNo1 = subJsonObject.getString("rrtNo");
                                rrtsNo = subJsonObject.getString("rrtsNo");
                                typeName1 = subJsonObject.getString("typeName");
                                price = subJsonObject.getString("price");
                                unit = subJsonObject.getString("unit");
                                remark = subJsonObject.getString("remark");

                                // The remark goes into the bean's content slot. New items start
                                // unflagged, so earlier choices are dropped whenever the list
                                // reloads.
                                itemBeanList.add(new OrderTypeItemBean(rrtNo1, rrtsNo, typeName1, remark, price, unit, false));

                            }
                        }
                        // i == 0 marks the first category selected, matching the reset of
                        // selectedTypeIndex below.
                        orderItems.add(new OrderItemBean(typeName, imgUrl, typeName, rrtNo, cafNo, i == 0, itemBeanList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                AppUtils.showToast(activity, "该地址暂无回收物");
                tvNoData.setVisibility(View.VISIBLE);
                rcvTypeItem.setVisibility(View.GONE);
            }

            typeAdapter.setNewData(orderItems);
            typeAdapter.notifyDataSetChanged();

            if (orderItems.size() > 0) {
                typeItems = orderItems.get(0).getItemBeanList();
                selectedTypeIndex = 0;
            }
            typeItemAdapter.setNewData(typeItems);
            typeItemAdapter.notifyDataSetChanged();

            // With no categories loaded, the visibility set in the empty branch is left as it is.
            if (orderItems.size() > 0) {
                if (typeItems.size() > 0) {
                    rcvTypeItem.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    rcvTypeItem.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //2.地址列表
    @Override
    public void showAddressList(JSONArray data) {
        // A non-empty reply replaces the addresses, shows the address row, hides the add prompts
        // and makes a default address current. An empty reply leaves the previous addresses and
        // views untouched.
        hideLoading();
        try {
            int length = data.length();

            if (length > 0) {
                if (addresses != null) {
                    addresses.clear();
                }
                tvAddAddress.setVisibility(View.GONE);
                tvAddAddressTxt.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                addressIndex = 0;
                JSONObject jsonObject;
                String cuaNo, cauNo, areaCode, abbreviation, lat, lng, position, door, label, gender, name, phone, isDefault, isDeleted,
                        province, city, area;
                for (int i = 0; i < length; i++) {
                    jsonObject = (JSONObject) data.get(i);
                    cuaNo = jsonObject.getString("cuaNo");
                    cauNo = jsonObject.getString("cauNo");
                    areaCode = jsonObject.getString("areaCode");
                    abbreviation = jsonObject.getString("abbreviation");
                    lat = jsonObject.getString("lat");
                    lng = jsonObject.getString("lng");
                    position = jsonObject.getString("position");
                    door = jsonObject.getString("door");
                    label = jsonObject.getString("label");
                    gender = jsonObject.getString("gender");
                    name = jsonObject.getString("name");
                    phone = jsonObject.getString("phone");
                    isDefault = jsonObject.getString("isDefault");
                    isDeleted = jsonObject.getString("isDeleted");
                    province = jsonObject.getString("province");
                    city = jsonObject.getString("city");
                    area = jsonObject.getString("area");

                    // The last entry flagged "1" wins, and with none flagged index 0 stays.
                    // Example: flags "0","1","1" give index 2.
                    if ("1".equals(isDefault)) {
                        addressIndex = i;
                    }
                    addresses.add(new JjrAddressBean(cuaNo, cauNo, areaCode, abbreviation, lat, lng,
                            position, door, label, gender, name, phone, isDefault, isDeleted, province, city, area, false));
                }
                //首次保存默认的地址
                JjrAddressBean defaultAddress = addresses.get(addressIndex);
                String defaultDoor = defaultAddress.getDoor(),
                        defaultName = defaultAddress.getName(), defaultPhone = defaultAddress.getPhone();
                addressCuaNo = defaultAddress.getCuaNo();
                addressCauNo = defaultAddress.getCauNo();
                latitude = defaultAddress.getLat();
                longitude = defaultAddress.getLng();
                // this. is needed because a local named areaCode shadows the field in this method;
                // the default address's area then drives the reload posted below.
                this.areaCode = defaultAddress.getAreaCode();
                defaultAddress.setSelect(true);

                String defaultAbbreviation = defaultAddress.getAbbreviation();
                tvAddress.setText(defaultAbbreviation + defaultDoor);
                tvPhone.setText(defaultName + "  " + defaultPhone);
                showTopLabel(defaultAddress.getLabel());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posted in finally, so categories and times reload with the current areaCode even
            // when the reply is empty or a field is missing.
            EventBus.getDefault().post(new UpdateTypeEvent());
        }
    }

    //3.预约时间列表
    @Override
    public void showReservationList(JSONArray data) {
        // Rebuilds the date list from the reply. Each day's slots come from its timeList strings,
        // the first day gets an extra sentinel slot at the front, and the first day is flagged
        // selected.
        hideLoading();
        try {
            int length = data.length();
            if (timeLists != null) {
                timeLists.clear();
            }
            if (timeItems != null) {
                timeItems.clear();
            }


            // A single try covers the whole loop, so a bad day ends parsing with the earlier days
            // kept, and timeIndex is then not updated.
            if (length > 0) {
                JSONObject object;
                String id, raauNo, goDate, day, dayDate, beginTime, endTime;
                JSONArray timeList;
                boolean isFirst = true;

                for (int i = 0; i < length; i++) {
                    object = (JSONObject) data.get(i);

                    id = object.getString("id");
                    raauNo = object.getString("raauNo");
                    goDate = object.getString("goDate");
                    day = object.getString("day");
                    dayDate = object.getString("dayDate");
                    beginTime = object.getString("beginTime");
                    endTime = object.getString("endTime");
                    timeList = object.getJSONArray("timeList");
                    List<TimeBean> timeBeansList = new ArrayList<>();
                    int dayTimeLength = timeList.length();

                    //添加立即回收
                    if (i == 0 && isFirst) {
                        timeBeansList.add(new TimeBean("立即上门回收", "", false));
                        isFirst = false;
                    }

                    //如果后台返回时间
                    if (dayTimeLength > 0) {
                        for (int j = 0; j < dayTimeLength; j++) {
                            timeBeansList.add(new TimeBean(timeList.get(j).toString(), "", false));
                        }
                    }


                    timeLists.add(new TimeListBean(id, raauNo, goDate, day, dayDate, beginTime, endTime, timeBeansList, i == 0));
                }

                // Day 0 becomes the current date, and its slots are what the time popup shows
                // first.
                timeIndex = 0;
                //第一次进入时，默认展示第一个item对应的时间列表
                timeItems = timeLists.get(timeIndex).getTimeList();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理上传后返回的图片地址，然后下单
    @Override
    public void showUploadedFiles(JSONArray data) {
        // Collects each "link". List.toString plus bracket removal gives a comma-and-space join,
        // e.g. "a.jpg" and "b.jpg" become "a.jpg, b.jpg", and an empty reply gives an empty
        // string. submitOrder then repeats its checks before sending.
        hideLoading();
        try {
            List<String> imgLists = new ArrayList<>();

            int length = data.length();
            if (length > 0) {
                String link;
                JSONObject object = null;
                for (int i = 0; i < length; i++) {
                    object = (JSONObject) data.get(i);
                    link = object.getString("link");
                    imgLists.add(link);
                }
            }

            imageLinks = imgLists.toString().replace("[", "").replace("]", "");

            submitOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrderResult(String msg, String code) {
        hideLoading();
        AppUtils.showToast(activity, msg);
        if ("0".equals(code)) {
            //下单成功后弹出popup
            showOrderSuccessPopup();
        }
    }


    @Override
    public void showError(String msg, String errorCode) {
        hideLoading();
        if (AppUtils.handleErrorCode(activity, errorCode)) return;
        AppUtils.showToast(activity, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        AppUtils.showToast(activity, msg);
        if (AppUtils.handleErrorCode(activity, "" + event.getCode())) return;


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        showLoading();
        ((OrderNowPresenter) presenter).getAddressList(areaCode);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTypeEvent event) {
        showLoading();
        selectedCount = 0;
        tvNumber.setText("0");
        tvNumberTxt.setVisibility(View.GONE);
        tvNumber.setVisibility(View.GONE);

        ((OrderNowPresenter) presenter).getRecoveryList(areaCode);
        ((OrderNowPresenter) presenter).getReservationList(areaCode);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.ll_item) {
            //点击日期item
            try {
                for (int i = 0; i < timeLists.size(); i++) {
                    TimeListBean item = timeLists.get(i);
                    if (i == position) {
                        timeIndex = position;
                        item.setSelect(true);
                        timeItems = timeLists.get(timeIndex).getTimeList();
                    } else {
                        item.setSelect(false);
                    }
                }

                timeDateAdapter.setNewData(timeLists);
                timeDateAdapter.notifyDataSetChanged();

                timeSlotAdapter.setNewData(timeItems);
                timeSlotAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.ll_time_item) {
            // Every slot of every day is visited, so only the tapped position in day timeIndex
            // stays flagged and any slot picked earlier on another day is cleared.
            for (int i = 0; i < timeLists.size(); i++) {
                //获取item[时间列表]
                List<TimeBean> timeBeans = timeLists.get(i).getTimeList();

                for (int j = 0; j < timeBeans.size(); j++) {
                    TimeBean timeBean = timeBeans.get(j);
                    if (i == timeIndex && j == position) {
                        timeBean.setSelected(true);
                        TimeListBean timeListBean = timeLists.get(i);
                        String goDate = timeListBean.getGoDate();
                        String day = timeListBean.getDay();
                        String time = timeBean.getName();
                        tvSelectTime.setVisibility(View.VISIBLE);
                        tvTohomeTime.setVisibility(View.GONE);
                        // The shown text is day, then goDate in parentheses, then the slot name.
                        tvSelectTime.setText(day + "(" + goDate + ")" + time);
                        if (time.equals("立即上门回收")){
                            reserveTime = "立即上门回收";
                        }else {
                            // Example: dayDate "D" and slot "S" give reserveTime "D S". The
                            // sentinel slot instead stores its own name, which submitOrder strips
                            // from the JSON.
                            reserveTime = timeListBean.getDayDate() + " " + time;
                        }

                    } else {
                        timeBean.setSelected(false);
                    }
                }
            }
            timeSlotAdapter.setNewData(timeItems);
            timeSlotAdapter.notifyDataSetChanged();
            // The popup closes after a slot pick but not after a date pick.
            timePopup.dismiss();
        }
    }
}
