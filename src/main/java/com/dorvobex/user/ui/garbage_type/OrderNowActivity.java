/*
 * Runs the screen for placing a recycling pickup order: on start it asks the presenter for pickup
 * time slots and saved addresses, and the address result posts an UpdateTypeEvent that fetches the
 * item categories for the chosen area. The user toggles sub-items inside top categories, picks a
 * weight level, optional photos, an address and a time; the selection lives as flags on the beans
 * in orderItems, and selectedCount mirrors it for the badge. Submitting validates, uploads photos
 * first when the weight level is "3", then turns an OrderBean into JSON for the presenter.
 * Presenter results come back through the show... callbacks. mainPopup is shared by the cart,
 * address and success popups, while timePopup is built once in initView.
 */
package com.dorvobex.user.ui.garbage_type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.donkingliang.imageselector.utils.ImageSelector;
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
import com.dorvobex.user.ui.adapter.AddressAdapter;
import com.dorvobex.user.ui.adapter.CardAdapter;
import com.dorvobex.user.ui.adapter.ImageAdapter;
import com.dorvobex.user.ui.adapter.ItemTypeAdapter;
import com.dorvobex.user.ui.adapter.OrderTypeSelectAdapter;
import com.dorvobex.user.ui.adapter.TimeAdapter;
import com.dorvobex.user.ui.adapter.TimeListAdapter;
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
public class OrderNowActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OrderNowView {

  @BindView(R.id.back_view)
  LinearLayout backView;
  @BindView(R.id.title_txt)
  TextView titleTxt;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.tv_right)
  TextView rightBtn;
  @BindView(R.id.tv_detail_address)
  TextView tvDetailAddress;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.ll_top)
  LinearLayout llTop;
  @BindView(R.id.rcv_item)
  RecyclerView rcvItem;
  @BindView(R.id.rcv_type)
  RecyclerView rcvType;
  @BindView(R.id.iv_card)
  ImageView ivCard;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.rl_card)
  RelativeLayout rlCard;
  @BindView(R.id.tv_order_now)
  TextView tvOrderNowBtn;
  @BindView(R.id.tv_weight_i)
  TextView tvWeightI;
  @BindView(R.id.tv_weight_ii)
  TextView tvWeightIi;
  @BindView(R.id.tv_weight_iii)
  TextView tvWeightIii;
  @BindView(R.id.tv_tishi)
  TextView tvTishi;
  @BindView(R.id.rcv_image)
  RecyclerView rcvImage;
  @BindView(R.id.ll_add_picture)
  LinearLayout llAddPicture;
  @BindView(R.id.activity_order_now)
  LinearLayout activityOrderNow;
  @BindView(R.id.ll_address)
  LinearLayout llAddress;
  @BindView(R.id.ll_photo)
  LinearLayout llPhoto;
  @BindView(R.id.tv_tohome)
  TextView tvTohome;
  @BindView(R.id.tv_tohome_time)
  TextView tvTohomeTime;
  @BindView(R.id.tv_top_bq)
  TextView tvTopBq;
  @BindView(R.id.tv_add_address)
  TextView tvAddAddress;
  @BindView(R.id.iv_add_address)
  ImageView ivAddAddress;

  /**
   * Top categories, each owning its list of sub-items; the select flags on those sub-items are
   * what the cart, badge and order are built from.
   */
  private List<OrderItemBean> orderItems;
  /**
   * List shown in rcvType; after a category switch it points at that category's own sub-item list,
   * so toggling a row changes the bean inside orderItems directly.
   */
  private List<OrderTypeItemBean> typeItems;
  /**
   * Copies of the selected sub-items, rebuilt from the flags by buildOrderItems and showCardPopup;
   * the cart adapter shows this same list.
   */
  private List<OrderTypeItemBean> selectedItems;
  /**
   * Slots of the currently chosen day group, shown in the right-hand list of the time popup.
   */
  private List<TimeBean> selectedTimeList;

  private OrderTypeSelectAdapter typeAdapter;
  private ItemTypeAdapter itemAdapter;

  /**
   * mainPopup is reused by the cart, address and success popups, and each show method dismisses
   * and drops the previous one first; timePopup is created once and only shown or dismissed.
   */
  private PopupWindow mainPopup, timePopup;

  private List<JjrAddressBean> addressList;
  private List<TimeListBean> timeLists;

  private ArrayList<String> imagePaths;
  private ImageAdapter imageAdapter;
  /**
   * Request code passed to the image selector and checked in onActivityResult.
   */
  private static final int REQUEST_IMAGE = 99;

  private TimeAdapter timeItemAdapter;
  private TimeListAdapter timeGroupAdapter;
  private String tag = OrderNowActivity.class.getSimpleName();
  /**
   * Set from the chosen address; buildOrderItems refuses to build an order while cuaNo or cauNo is
   * empty.
   */
  private String cuaNo;
  private String cauNo;
  private String lat;
  private String lng;
  private String areaCode;
  private List<TimeListBean> timeListsCopy = new ArrayList<>();
  /**
   * Number of selected sub-items behind the badge: raised and lowered on row taps, taken from
   * selectedItems after a cart removal, and reset to 0 by "clear all" and by UpdateTypeEvent.
   */
  private int selectedCount = 0;

  /**
   * Maps an index key to the copy placed in selectedItems, so a cart removal can find the original
   * bean in orderItems.
   */
  private Map<String, OrderTypeItemBean> selectedMap = new HashMap<>();
  /**
   * Index of the top category on display, used to put its sub-items back into typeAdapter after
   * the cart closes.
   */
  private int selectedItemPosition = 0;
  /**
   * Stays at the immediate-pickup label unless a dated slot is picked; submitOrder strips the
   * field from the JSON while it still holds this label.
   */
  private String reserveTime = "立即上门回收";// 上门时间
  /**
   * "0" means no weight chosen and blocks submission; the three weight tabs set "1", "2" or "3",
   * and only "3" requires photos.
   */
  private String weightLevel = "0";// 重量级别
  /**
   * Comma-and-space separated uploaded links written by showUploadedFiles just before submitOrder
   * runs.
   */
  private String imageLinks = "";// 图片地址
  /* 地址和时间的索引位置 */
  private int selectedAddressPosition = -1;
  /**
   * Stays -1 until showReservationList loads at least one day group and sets it to 0;
   * showTimePopup only indexes with it after checking that timeLists is non-empty.
   */
  private int selectedTimeGroupPosition = -1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_now;
  }

  @Override
  public BasePresenter createPresenter() {
    // The presenter is cast to OrderNowPresenter throughout, which holds because this delegates to
    // createOrderPresenter.
    return createOrderPresenter();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // The lists must exist before the adapters and initTimePopup below, because each adapter is
    // handed these list instances.
    orderItems = new ArrayList<>();
    typeItems = new ArrayList<>();
    selectedItems = new ArrayList<>();
    selectedTimeList = new ArrayList<>();
    timeLists = new ArrayList<>();
    addressList = new ArrayList<>();
    imagePaths = new ArrayList<>();

    // The photo row appears only with the heaviest weight tab, and the address row only once
    // showAddressList finds an address.
    llAddPicture.setVisibility(View.GONE);
    llAddress.setVisibility(View.GONE);

    //初始化时间选择弹窗
    initTimePopup();

    //第一个列表
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    layoutManager.setOrientation(layoutManager.HORIZONTAL);
    rcvItem.setLayoutManager(layoutManager);
    itemAdapter = new ItemTypeAdapter(activity, R.layout.adapter_item_type_layout, orderItems);
    rcvItem.setAdapter(itemAdapter);
    // Turning off change animations keeps notifyDataSetChanged from cross-fading every category
    // chip on each selection.
    final RecyclerView.ItemAnimator itemAnimator = rcvItem.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    //第二个列表
    LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
    layoutManager2.setOrientation(layoutManager2.VERTICAL);
    rcvType.setLayoutManager(layoutManager2);
    typeAdapter = new OrderTypeSelectAdapter(activity, R.layout.adapter_type_layout, typeItems);
    rcvType.setAdapter(typeAdapter);

    //图片列表
    rcvImage.setLayoutManager(new GridLayoutManager(activity, 4));
    ((SimpleItemAnimator) rcvImage.getItemAnimator()).setSupportsChangeAnimations(false);
    imageAdapter = new ImageAdapter(activity, R.layout.adapter_images, imagePaths);
    rcvImage.setAdapter(imageAdapter);

    //最顶层大分类点击事件
    itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
          case R.id.ll_item:
            //点击切换大分类时,重新处理数据集合
            try {
              //切换内容前, 重置所有选中状态
              for (int i = 0; i < orderItems.size(); i++) {
                OrderItemBean orderItemBean = orderItems.get(i);
                if (i == position) {
                  selectedItemPosition = position;
                  orderItemBean.setSelect(true);
                  // Switches typeItems to the tapped category's own sub-item list rather than a
                  // copy, which keeps earlier selections in other categories intact.
                  typeItems = orderItemBean.getItemBeanList();
                } else {
                  orderItemBean.setSelect(false);
                }
              }
              itemAdapter.setNewData(orderItems);
              itemAdapter.notifyDataSetChanged();
              typeAdapter.setNewData(typeItems);
              typeAdapter.notifyDataSetChanged();
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
          default:
            break;
        }
      }
    });

    //分类标签点击事件
    typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
          case R.id.ll_item:
            // Taps toggle the bean's flag and adjust selectedCount by one, for example two
            // selected rows and a tap on a third give a count of 3.
            final OrderTypeItemBean orderTypeItemBean = typeItems.get(position);
            if (orderTypeItemBean.isSelect()) {
              orderTypeItemBean.setSelect(false);
              // The guard keeps the count from going below 0 when a row is deselected.
              if (selectedCount != 0) {
                selectedCount--;
              }
            } else {
              orderTypeItemBean.setSelect(true);
              selectedCount++;
            }
            // With no selection the badge is hidden and the cart icon and order button switch to
            // their empty styles.
            if (selectedCount <= 0) {
              //没有内容
              tvNumber.setVisibility(View.GONE);
              ivCard.setImageResource(R.mipmap.ic_no_data_card);
              tvOrderNowBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_no_bg));
            } else {
              //有内容
              tvNumber.setVisibility(View.VISIBLE);
              ivCard.setImageResource(R.mipmap.ic_card);
              tvOrderNowBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_bg));
            }
            tvNumber.setText(selectedCount + "");
            typeAdapter.setNewData(typeItems);
            typeAdapter.notifyDataSetChanged();
            break;
          default:
            break;
        }
      }
    });
  }

  @Override
  protected void initData() {
    titleTxt.setText("一键回收");
    // The session's area code drives the first requests; choosing an address later replaces it
    // with that address's area code.
    areaCode = UserSession.getAreaCode();
    // One loading indicator covers both requests, and each result callback calls hideLoading.
    showLoading();
    ((OrderNowPresenter) presenter).getReservationList(areaCode);
    ((OrderNowPresenter) presenter).getAddressList(areaCode);
  }

  @OnClick({R.id.tv_order_now, R.id.back_view,
      R.id.tv_weight_i, R.id.tv_weight_ii, R.id.tv_weight_iii, R.id.ll_add_picture, R.id.ll_address,
      R.id.tv_tohome, R.id.tv_tohome_time,
      R.id.rl_card, R.id.iv_card, R.id.tv_number,
      R.id.tv_add_address, R.id.iv_add_address})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_address:
        showAddressPopup();
        break;
      case R.id.iv_add_address:
      case R.id.tv_add_address:
        // Opens the add-address screen with type "2"; editAddress uses type "1" for editing.
        startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", "2"));
        break;
      case R.id.tv_tohome:
      case R.id.tv_tohome_time:
        showTimePopup();
        break;
      case R.id.rl_card:
      case R.id.iv_card:
      case R.id.tv_number:
        showCardPopup();
        break;
      case R.id.tv_order_now:
        //下单
        if (weightLevel.equals("3")) {
          //当选中最后一个和图片大于0的时候就需要先上传图片
          if (imagePaths.size() > 0) {
            showLoading();
            ((OrderNowPresenter) presenter).uploadFiles(imagePaths, activity);
          } else {
            AppUtils.showToast(activity, "请上传照片");
          }
        } else {
          //不需要上传图片直接提交订单
          submitOrder();
        }
        break;
      case R.id.back_view:
        finish();
        break;
      case R.id.tv_weight_i:
        weightLevel = "1";
        showLightWeightTab();
        break;
      case R.id.tv_weight_ii:
        weightLevel = "2";
        showMediumWeightTab();
        break;
      case R.id.tv_weight_iii:
        weightLevel = "3";
        showHeavyWeightTab();
        break;
      case R.id.ll_add_picture:
        // Opens the image picker with up to 4 pictures and the current picks pre-checked; the
        // result arrives in onActivityResult under REQUEST_IMAGE.
        ImageSelector.builder()
            .useCamera(true) // 设置是否使用拍照
            .setSingle(false)  //设置是否单选
            .setMaxSelectCount(4) // 图片的最大选择数量
            .setSelected(imagePaths) // 把已选的图片传入默认选中。
            .setViewImage(true) //是否点击放大图片查看
            .start(OrderNowActivity.this, REQUEST_IMAGE); // 打开相册
        break;
      default:
        break;
    }
  }

  /**
   * 提交订单
   */
  private void submitOrder() {
    //整理字段,提交订单
    final List<MyOrderItem> orderItems = buildOrderItems();
    // Null means a check failed and a toast has already been shown.
    if (orderItems == null) {
      return;
    }
    // The address text is read from tvAddress, which is filled when an address is chosen or
    // loaded.
    final OrderBean orderBean = new OrderBean(cuaNo, orderItems, imageLinks, weightLevel,
        reserveTime, cauNo, lat, lng, UserSession.getUserId(), UserSession.getUserPhone(), areaCode,
        tvAddress.getText().toString());
    final Gson gson = new Gson();
    String json = gson.toJson(orderBean);
    // Gson writes reserveTime as a normal field; for immediate pickup the exact text of that
    // field, with its leading comma, is cut out so the request carries no reserve time, which only
    // matches when the field is not the first one written.
    if (reserveTime.equals("立即上门回收")) {
      json = json.replace(",\"reserveTime\":\"立即上门回收\"", "");
    }
    AppUtils.log(tag, "onViewClicked: json= " + json);
    showLoading();
    ((OrderNowPresenter) presenter).submitOrder(json);
  }

  /**
   * 构造生成订单订单明细字段实体类集合
   */
  private List<MyOrderItem> buildOrderItems() {
    // The address is checked first, so an order with no address chosen is stopped before the items
    // are even gathered.
    if (TextUtils.isEmpty(cauNo) || TextUtils.isEmpty(cuaNo)) {
      AppUtils.showToast(activity, "请选择地址");
      return null;
    }
    // Gathers every selected sub-item across all categories, not only the category on display.
    if (selectedItems != null) {
      selectedItems.clear();
    }
    for (final OrderItemBean orderItemBean : orderItems) {
      final List<OrderTypeItemBean> itemBeanList = orderItemBean.getItemBeanList();
      for (final OrderTypeItemBean orderTypeItemBean : itemBeanList) {
        if (orderTypeItemBean.isSelect()) {
          final OrderTypeItemBean typeItemBean = new OrderTypeItemBean(orderTypeItemBean.getRrtNo1(),
              orderTypeItemBean.getRrtsNo(), orderTypeItemBean.getName(),
              orderTypeItemBean.getContent(),
              orderTypeItemBean.getPrice(), orderTypeItemBean.getUnit(), true);
          selectedItems.add(typeItemBean);
        }
      }
    }
    // The checks run in order: items, then weight, then photos; for example a selected item with
    // weight "0" stops at the weight toast.
    if (selectedItems.size() <= 0) {
      AppUtils.showToast(activity, "请选择下单内容");
      return null;
    }
    if (weightLevel.equals("0")) {
      AppUtils.showToast(activity, "请选择物品重量");
      return null;
    }
    if (weightLevel.equals("3") && imagePaths.size() <= 0) {
      AppUtils.showToast(activity, "请添加图片");
      return null;
    }
    // Only each item's rrtsNo is sent; the name, price and unit copied above are not used in the
    // order.
    final List<MyOrderItem> myOrderItems = new ArrayList<>();
    for (int i = 0; i < selectedItems.size(); i++) {
      final String rrtsNo = selectedItems.get(i).getRrtsNo();
      final MyOrderItem myOrderItem = new MyOrderItem(rrtsNo);
      myOrderItems.add(myOrderItem);
    }
    return myOrderItems;
  }

  /* 轻量级 */
  private void showLightWeightTab() {
    // Highlights the first tab, greys the other two and hides the photo row; chosen photos stay in
    // imagePaths but are uploaded only at level "3".
    tvWeightI.setTextColor(getResources().getColor(R.color.white));
    tvWeightIi.setTextColor(getResources().getColor(R.color.text_gray_9));
    tvWeightIii.setTextColor(getResources().getColor(R.color.text_gray_9));

    tvWeightI.setBackgroundResource(R.drawable.shape_blue_bg30);
    tvWeightIi.setBackgroundResource(R.drawable.shape_gray_bg30);
    tvWeightIii.setBackgroundResource(R.drawable.shape_gray_bg30);
    llAddPicture.setVisibility(View.GONE);
    tvTishi.setText("未满100公斤，不需要添加照片");
  }

  /**
   * 重量级
   */
  private void showHeavyWeightTab() {
    // Only the heavy tab shows the photo row, matching the photo requirement in onViewClicked and
    // buildOrderItems.
    llAddPicture.setVisibility(View.VISIBLE);
    tvWeightI.setTextColor(getResources().getColor(R.color.text_gray_9));
    tvWeightIi.setTextColor(getResources().getColor(R.color.text_gray_9));
    tvWeightIii.setTextColor(getResources().getColor(R.color.white));

    tvWeightI.setBackgroundResource(R.drawable.shape_gray_bg30);
    tvWeightIi.setBackgroundResource(R.drawable.shape_gray_bg30);
    tvWeightIii.setBackgroundResource(R.drawable.shape_blue_bg30);
    tvTishi.setText("满100公斤，需要添加照片");
  }

  /* 中量级 */
  private void showMediumWeightTab() {
    tvWeightI.setTextColor(getResources().getColor(R.color.text_gray_9));
    tvWeightIi.setTextColor(getResources().getColor(R.color.white));
    tvWeightIii.setTextColor(getResources().getColor(R.color.text_gray_9));

    tvWeightI.setBackgroundResource(R.drawable.shape_gray_bg30);
    tvWeightIi.setBackgroundResource(R.drawable.shape_blue_bg30);
    tvWeightIii.setBackgroundResource(R.drawable.shape_gray_bg30);
    llAddPicture.setVisibility(View.GONE);
    tvTishi.setText("未满100公斤，不需要添加照片");
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Only a successful result for REQUEST_IMAGE with data replaces the photo list.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_IMAGE) {
        if (data != null) {
          data.getBooleanExtra("is_camera_image", false);
          // The field is replaced with the selector's list, so the adapter is given that new list
          // as well.
          imagePaths = data.getStringArrayListExtra("select_result");
          imageAdapter.setNewData(imagePaths);
          imageAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * 底部物品收起页面  CardAdapter
   */
  private void showCardPopup() {
    // Rebuilds the cart contents from the flags on every opening, so it always reflects the
    // current selection.
    if (selectedItems != null) {
      selectedItems.clear();
    }
    selectedMap.clear();
    // Dismissing an open popup runs its dismiss listener before the reference is dropped.
    if (mainPopup != null) {
      if (mainPopup.isShowing()) {
        mainPopup.dismiss();
      }
      mainPopup = null;
    }
    for (int i = 0; i < orderItems.size(); i++) {
      final OrderItemBean orderItemBean = orderItems.get(i);
      final List<OrderTypeItemBean> itemBeanList = orderItemBean.getItemBeanList();
      for (int j = 0; j < itemBeanList.size(); j++) {
        final OrderTypeItemBean orderTypeItemBean = itemBeanList.get(j);
        // 在这里关联去重index
        if (orderTypeItemBean.isSelect()) {
          final OrderTypeItemBean typeItemBean = new OrderTypeItemBean(orderTypeItemBean.getRrtNo1(),
              orderTypeItemBean.getRrtsNo(), orderTypeItemBean.getName(), orderTypeItemBean.getContent(),
              orderTypeItemBean.getPrice(), orderTypeItemBean.getUnit(), true);
          selectedItems.add(typeItemBean);
          // The key is category index and item index, so "2-0" is the first item of the third
          // category. The map is rebuilt at each opening.
          selectedMap.put(i + "-" + j, typeItemBean);
        }
      }
    }
    final View view = LayoutInflater.from(activity).inflate(R.layout.pop_card_layout, null);
    // The popup spans the full width and half the screen height.
    mainPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
    mainPopup.setContentView(view);

    final RelativeLayout rlCard = view.findViewById(R.id.rl_card);
    final TextView tvBtn = view.findViewById(R.id.tv_order_now);
    final ImageView ivCard = view.findViewById(R.id.iv_card);
    final TextView tvClear = view.findViewById(R.id.tv_clear);
    final TextView tvNumber = view.findViewById(R.id.tv_number);
    final RecyclerView rcvCard = view.findViewById(R.id.rcv_card);

    // The window behind is dimmed to 0.5 while the popup is open, and each dismiss listener
    // restores it to 1.
    mainPopup.showAtLocation(activityOrderNow, Gravity.BOTTOM, 0, 0);
    AppUtils.setBackgroundAlpha(activity, 0.5f);
    tvNumber.setText(selectedItems.size() + "");
    if (selectedItems.size() > 0) {
      tvNumber.setVisibility(View.VISIBLE);
      ivCard.setImageResource(R.mipmap.ic_card);
      tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_bg));
    } else {
      tvNumber.setVisibility(View.GONE);
      ivCard.setImageResource(R.mipmap.ic_no_data_card);
      tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_no_bg));
    }

    //物品收起页面Card列表
    final CardAdapter cardAdapter = new CardAdapter(activity, R.layout.adapter_card_layout, selectedItems);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
    rcvCard.setLayoutManager(linearLayoutManager);
    rcvCard.setAdapter(cardAdapter);
    //右侧删除操作
    cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
          case R.id.iv_delect:
            AppUtils.showToast(activity, "移除");
            /* 选中大分类标记 */
            final OrderTypeItemBean delectItem = selectedItems.get(position);
            for (final Map.Entry<String, OrderTypeItemBean> entry : selectedMap.entrySet()) {
              final String mapKey = entry.getKey();
              final String mapString = entry.getValue().getName();
              System.out.println("键 key ：" + mapKey + " 值value ：" + mapString);
              if (delectItem == entry.getValue()) {
                final String[] split = mapKey.split("-");
                final OrderItemBean orderItemBean = orderItems.get(Integer.parseInt(split[0]));
                final List<OrderTypeItemBean> itemBeanList = orderItemBean.getItemBeanList();
                final OrderTypeItemBean orderTypeItemBean = itemBeanList.get(Integer.parseInt(split[1]));
                orderTypeItemBean.setSelect(false);
              }
            }
            // Removed only after the map scan, because the scan needs the copy at this position.
            selectedItems.remove(position);
            cardAdapter.setNewData(selectedItems);
            cardAdapter.notifyDataSetChanged();
            selectedCount = selectedItems.size();
            // The popup's own views share names with the activity's fields, so both sets are
            // updated, and the fields are reached through OrderNowActivity.this.
            if (selectedCount <= 0) {
              //没有内容
              tvNumber.setVisibility(View.GONE);
              OrderNowActivity.this.tvNumber.setVisibility(View.GONE);
              ivCard.setImageResource(R.mipmap.ic_no_data_card);
              OrderNowActivity.this.ivCard.setImageResource(R.mipmap.ic_no_data_card);
              tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_no_bg));
              OrderNowActivity.this.tvOrderNowBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_no_bg));
            } else {
              //有内容
              tvNumber.setVisibility(View.VISIBLE);
              OrderNowActivity.this.tvNumber.setVisibility(View.VISIBLE);
              ivCard.setImageResource(R.mipmap.ic_card);
              OrderNowActivity.this.ivCard.setImageResource(R.mipmap.ic_card);
              tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_bg));
              OrderNowActivity.this.tvOrderNowBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_bg));
            }
            tvNumber.setText(selectedCount + "");
            OrderNowActivity.this.tvNumber.setText(selectedCount + "");
            break;
          default:
            break;
        }
      }
    });

    // Restores the dim and reloads the current category's sub-items so rows removed or cleared in
    // the cart show as unselected; an out-of-range index gives an empty list.
    mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        AppUtils.setBackgroundAlpha(activity, 1f);
        List<OrderTypeItemBean> typeBeans = new ArrayList<>();
        if (orderItems.size() > 0 && selectedItemPosition < orderItems.size()) {
          typeBeans = orderItems.get(selectedItemPosition).getItemBeanList();
        }
        typeAdapter.setNewData(typeBeans);
        typeAdapter.notifyDataSetChanged();
      }
    });
    rlCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mainPopup.dismiss();
      }
    });

    //一键清空
    tvClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        //一键清空所有重置标签
        if (selectedItems != null) {
          selectedItems.clear();
        }
        selectedCount = 0;
        for (int i = 0; i < orderItems.size(); i++) {
          final OrderItemBean orderItemBean = orderItems.get(i);
          final List<OrderTypeItemBean> itemBeanList = orderItemBean.getItemBeanList();
          for (int j = 0; j < itemBeanList.size(); j++) {
            final OrderTypeItemBean orderTypeItemBean = itemBeanList.get(j);
            if (orderTypeItemBean.isSelect()) {
              orderTypeItemBean.setSelect(false);
            }
          }
        }
        tvNumber.setText(selectedCount + "");
        OrderNowActivity.this.tvNumber.setText(selectedCount + "");
        tvNumber.setVisibility(View.GONE);
        OrderNowActivity.this.tvNumber.setVisibility(View.GONE);
        cardAdapter.notifyDataSetChanged();
        // Points typeItems back at the current category's list before it is shown again.
        if (orderItems.size() > 0 && selectedItemPosition < orderItems.size()) {
          typeItems = orderItems.get(selectedItemPosition).getItemBeanList();
        }
        typeAdapter.setNewData(typeItems);
        typeAdapter.notifyDataSetChanged();
        ivCard.setImageResource(R.mipmap.ic_no_data_card);
        OrderNowActivity.this.ivCard.setImageResource(R.mipmap.ic_no_data_card);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_no_bg));
        OrderNowActivity.this.tvOrderNowBtn.setBackground(getResources().getDrawable(R.drawable.shape_order_no_bg));
      }
    });
    // This button in the cart only closes it; ordering is done with the activity's own button.
    tvBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mainPopup.dismiss();
      }
    });
  }

  /**
   * 选择地址
   */
  private void showAddressPopup() {
    // Any cart or earlier address popup is closed first, since all of them share mainPopup.
    if (mainPopup != null) {
      if (mainPopup.isShowing()) {
        mainPopup.dismiss();
      }
      mainPopup = null;
    }

    final View view = LayoutInflater.from(activity).inflate(R.layout.pop_address_layout, null);
    mainPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
    mainPopup.setContentView(view);

    final ImageView ivClose = view.findViewById(R.id.iv_close);
    final LinearLayout llAddAddress = view.findViewById(R.id.ll_add_address);
    final RecyclerView rcvAddress = view.findViewById(R.id.rcv_pop_address);

    mainPopup.showAtLocation(activityOrderNow, Gravity.BOTTOM, 0, 0);
    AppUtils.setBackgroundAlpha(activity, 0.5f);

    //地址列表
    final AddressAdapter addressAdapter = new AddressAdapter(activity, R.layout.adapter_pop_address_layout, addressList);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
    rcvAddress.setLayoutManager(linearLayoutManager);
    rcvAddress.setAdapter(addressAdapter);
    addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
          case R.id.ll_item:
            // Marks the tapped address and copies its numbers, coordinates and area code into the
            // fields that submitOrder sends.
            for (int i = 0; i < addressList.size(); i++) {
              final JjrAddressBean jjrAddressBean = addressList.get(i);
              if (i == position) {
                selectedAddressPosition = position;
                jjrAddressBean.setSelect(true);
                final String abbreviation = jjrAddressBean.getAbbreviation();
                final String door = jjrAddressBean.getDoor();
                tvDetailAddress.setText(jjrAddressBean.getName() + "    " + jjrAddressBean.getPhone());
                tvAddress.setText(abbreviation + door);
                cuaNo = jjrAddressBean.getCuaNo();
                cauNo = jjrAddressBean.getCauNo();
                lat = jjrAddressBean.getLat();
                lng = jjrAddressBean.getLng();
                final String label = jjrAddressBean.getLabel();
                // A new area code can mean other categories, so the event below refetches them and
                // resets the count.
                areaCode = jjrAddressBean.getAreaCode();
                //更新标签
                updateTopLabel(label);
                //更新分类列表
                EventBus.getDefault().post(new UpdateTypeEvent());
              } else {
                jjrAddressBean.setSelect(false);
              }
            }
            mainPopup.dismiss();
            break;
          // Editing goes through editAddress, which closes this popup before opening the edit
          // screen.
          case R.id.iv_editxt:
            //编辑
            editAddress(position);
            break;
          default:
            break;
        }
      }
    });
    mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        AppUtils.setBackgroundAlpha(activity, 1f);
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mainPopup.dismiss();
      }
    });
    llAddAddress.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mainPopup.dismiss();
        // Opens the add-address screen with type "2" and the "shouPop" extra set to false.
        startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", "2").putExtra("shouPop", false));
      }
    });
  }

  /**
   * 顶部标签
   */
  private void updateTopLabel(final String label) {
    tvTopBq.setText(label);
    // "公司" and "朋友" share one background and text color, while every other label gets the blue
    // style.
    final int bqBg = (!label.equals("公司") && !label.equals("朋友")) ? R.drawable.shape_blue_bg_5 : R.drawable.shape_company_select_bg_i;
    tvTopBq.setBackgroundResource(bqBg);
    tvTopBq.setTextColor((!label.equals("公司") && !label.equals("朋友")) ? getResources().getColor(R.color.theme_bule_color_i) : getResources().getColor(R.color.company_color_97));

    // The "家" label gets a fixed width of 90 pixels, and all others wrap their content (-2 is
    // WRAP_CONTENT).
    if ("家".equals(label)) {
      final ViewGroup.LayoutParams layoutParams = tvTopBq.getLayoutParams();
      layoutParams.width = 90;
      layoutParams.height = -2;
      tvTopBq.setLayoutParams(layoutParams);
    } else {
      final ViewGroup.LayoutParams layoutParams = tvTopBq.getLayoutParams();
      layoutParams.width = -2;
      layoutParams.height = -2;
      tvTopBq.setLayoutParams(layoutParams);
    }
  }

  /**
   * 编辑地址
   */
  private void editAddress(final int pos) {
    // Copies every field of the chosen address into a BaseJjrAddressBean that is passed to the
    // edit screen along with type "1".
    final JjrAddressBean jjrAddressBean = addressList.get(pos);
    final String cuaNo = jjrAddressBean.getCuaNo();
    final String cauNo = jjrAddressBean.getCauNo();
    final String areaCode = jjrAddressBean.getAreaCode();
    final String abbreviation = jjrAddressBean.getAbbreviation();
    final String lat = jjrAddressBean.getLat();
    final String lng = jjrAddressBean.getLng();
    final String position = jjrAddressBean.getPosition();
    final String door = jjrAddressBean.getDoor();
    final String label = jjrAddressBean.getLabel();
    final String gender = jjrAddressBean.getGender();
    final String name = jjrAddressBean.getName();
    final String phone = jjrAddressBean.getPhone();
    final String isDefault = jjrAddressBean.getIsDefault();
    final String isDeleted = jjrAddressBean.getIsDeleted();
    final String prov = jjrAddressBean.getProvince();
    final String city = jjrAddressBean.getCity();
    final String region = jjrAddressBean.getArea();
    final BaseJjrAddressBean editBean = new BaseJjrAddressBean(cuaNo, cauNo, areaCode, abbreviation, lat, lng,
        position, door, label, gender, name, phone, isDefault, isDeleted, prov, city, region);
    // Safe to dismiss here because editAddress is only called from the address popup, which is
    // mainPopup.
    mainPopup.dismiss();
    startActivity(new Intent(activity, AddAddressActivity.class)
        .putExtra("type", "1")
        .putExtra("address", editBean)
        .putExtra("shouPop", false));
  }

  /**
   * 回收时间选择
   */
  private void showTimePopup() {
    // timePopup is built in initView, so it exists; an open one is closed before it is shown
    // again.
    if (timePopup != null && timePopup.isShowing()) {
      timePopup.dismiss();
    }
    // Without any day groups there is nothing to show, so a toast is shown and the popup stays
    // closed.
    if (timeLists.size() <= 0) {
      AppUtils.showToast(activity, "暂无其他时间可选");
      return;
    }
    AppUtils.setBackgroundAlpha(activity, 0.5f);
    timePopup.showAtLocation(activityOrderNow, Gravity.BOTTOM, 0, 0);

    // Reloads the slots of the current day group so the right-hand list matches the highlighted
    // day.
    selectedTimeList = timeLists.get(selectedTimeGroupPosition).getTimeList();

    timeGroupAdapter.setNewData(timeLists);
    timeGroupAdapter.notifyDataSetChanged();

    timeItemAdapter.setNewData(selectedTimeList);
    timeItemAdapter.notifyDataSetChanged();
  }

  /* 初始化时间选择 */
  private void initTimePopup() {
    // Builds the popup and its two lists once, and both lists send their clicks to this activity's
    // onItemChildClick.
    final View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_time_layout, null);
    timePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenHeight(activity) / 2, true);
    timePopup.setContentView(view);

    final ImageView ivClose = view.findViewById(R.id.iv_close);
    final RecyclerView rcvTimeI = view.findViewById(R.id.rcv_time_i);
    final RecyclerView rcvTimeII = view.findViewById(R.id.rcv_time_ii);

    final LinearLayoutManager timeGroupRecyclerViewLayoutManager = new LinearLayoutManager(activity);
    timeGroupRecyclerViewLayoutManager.setOrientation(timeGroupRecyclerViewLayoutManager.VERTICAL);
    rcvTimeI.setLayoutManager(timeGroupRecyclerViewLayoutManager);

    final LinearLayoutManager timeItemRecyclerViewLayoutManager = new LinearLayoutManager(activity);
    timeItemRecyclerViewLayoutManager.setOrientation(timeItemRecyclerViewLayoutManager.VERTICAL);
    rcvTimeII.setLayoutManager(timeItemRecyclerViewLayoutManager);

    timeGroupAdapter = new TimeListAdapter(activity, R.layout.adapter_pop_time_i_layout, timeLists);
    rcvTimeI.setAdapter(timeGroupAdapter);
    timeGroupAdapter.setOnItemChildClickListener(OrderNowActivity.this);

    // Starts with the current selectedTimeList instance; later group switches swap data through
    // setNewData.
    timeItemAdapter = new TimeAdapter(activity, R.layout.adapter_pop_time_ii_layout, selectedTimeList);
    rcvTimeII.setAdapter(timeItemAdapter);
    timeItemAdapter.setOnItemChildClickListener(OrderNowActivity.this);

    timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        AppUtils.setBackgroundAlpha(activity, 1f);
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        timePopup.dismiss();
      }
    });
  }

  /**
   * Shared by both time lists: ll_item switches the day group, and ll_time_item picks a slot
   * within the current group.
   */
  @Override
  public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
    switch (view.getId()) {
      case R.id.ll_item:
        //点击切换大分类时,重新处理数据集合
        try {
          //切换内容前, 重置所有选中状态,处理左侧大分类
          for (int i = 0; i < timeLists.size(); i++) {
            final TimeListBean timeListBean = timeLists.get(i);
            if (i == position) {
              selectedTimeGroupPosition = position;
              timeListBean.setSelect(true);
              selectedTimeList = timeLists.get(selectedTimeGroupPosition).getTimeList();
            } else {
              timeListBean.setSelect(false);
            }
          }
          timeGroupAdapter.setNewData(timeLists);
          timeGroupAdapter.notifyDataSetChanged();
          timeItemAdapter.setNewData(selectedTimeList);
          timeItemAdapter.notifyDataSetChanged();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.ll_time_item:
        //处理选择的时间
        for (int i = 0; i < timeLists.size(); i++) {
          final List<TimeBean> timeList = timeLists.get(i).getTimeList();
          for (int j = 0; j < timeList.size(); j++) {
            final TimeBean timeBean = timeList.get(j);
            if (i == selectedTimeGroupPosition && j == position) {
              timeBean.setSelected(true);
              final TimeListBean timeListBean = timeLists.get(i);
              final String name = timeBean.getName();
              tvTohome.setText(timeListBean.getDay() + "(" + timeListBean.getGoDate() + ")");
              tvTohomeTime.setText(name);
              // The immediate-pickup entry keeps reserveTime as the label so submitOrder can drop
              // the field; any other slot gives dayDate, a space and the slot name, for example
              // "D" and "S" give "D S".
              if (name.equals("立即上门回收")) {
                reserveTime = "立即上门回收";
              } else {
                reserveTime = timeListBean.getDayDate() + " " + name;
              }
            } else {
              timeBean.setSelected(false);
            }
          }
        }
        timeItemAdapter.setNewData(selectedTimeList);
        timeItemAdapter.notifyDataSetChanged();

        // The popup closes once a slot is picked.
        timePopup.dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * 下单成功显示弹窗
   */
  private void showOrderSuccessPopup() {
    // Shows a centred success popup that cannot be dismissed by focus or by touching outside;
    // closing it in any way finishes the activity.
    if (mainPopup != null) {
      if (mainPopup.isShowing()) {
        mainPopup.dismiss();
      }
      mainPopup = null;
    }

    final View view = LayoutInflater.from(activity).inflate(R.layout.pop_order_sucess_layout, null);
    mainPopup = new PopupWindow(view, -2, -2, true);
    mainPopup.setContentView(view);
    mainPopup.setOutsideTouchable(false);
    mainPopup.setFocusable(false);

    final ImageView ivClose = view.findViewById(R.id.iv_close);
    final TextView tvSeeOrder = view.findViewById(R.id.tv_see_order);

    mainPopup.showAtLocation(activityOrderNow, Gravity.CENTER, 0, 0);
    AppUtils.setBackgroundAlpha(activity, 0.5f);

    mainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        AppUtils.setBackgroundAlpha(activity, 1f);
        finish();
      }
    });
    tvSeeOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // The dismiss listener calls finish() before startActivity runs, so the order list opens
        // in place of this screen.
        mainPopup.dismiss();
        //查看订单
        startActivity(new Intent(activity, MyOrderListActivity.class));
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mainPopup.dismiss();
      }
    });
  }

  @Override
  public void showRecoveryList(final JSONArray jsonArray) {
    try {
      // Clears both lists before parsing, so a failed or empty response leaves the category and
      // sub-item lists empty.
      hideLoading();
      final int length = jsonArray.length();
      if (orderItems != null) {
        orderItems.clear();
      }
      if (typeItems != null) {
        typeItems.clear();
      }
      if (length > 0) {
        for (int i = 0; i < length; i++) {
          // Each entry is parsed inside its own try, so a malformed entry is skipped while the
          // others are still added.
          try {
            final JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            final String typeName = jsonObject.getString("typeName");
            final String rrtNo = jsonObject.getString("rrtNo");
            final String cafNo = jsonObject.getString("cafNo");
            final String imgUrl = jsonObject.getString("imgUrl");
            final JSONArray apiRecoveryTypeSubVo = jsonObject.getJSONArray("apiRecoveryTypeSubVo");
            final List<OrderTypeItemBean> typeBeans = new ArrayList<>();
            if (apiRecoveryTypeSubVo.length() > 0) {
              for (int j = 0; j < apiRecoveryTypeSubVo.length(); j++) {
                final JSONObject subJsonObject = (JSONObject) apiRecoveryTypeSubVo.get(j);
                final String rrtNo1 = subJsonObject.getString("rrtNo");
                final String rrtsNo = subJsonObject.getString("rrtsNo");
                final String typeName1 = subJsonObject.getString("typeName");
                final String price = subJsonObject.getString("price");
                final String unit = subJsonObject.getString("unit");
                //物品描述
                final String remark = subJsonObject.getString("remark");
                // Every sub-item starts unselected, so a reload drops all earlier selections.
                final OrderTypeItemBean typeBean = new OrderTypeItemBean(rrtNo1, rrtsNo, typeName1, remark, price, unit, false);
                typeBeans.add(typeBean);
              }
            }
            // The first entry is created already selected, matching the category shown by default
            // below.
            final OrderItemBean orderItemBean = new OrderItemBean(typeName, imgUrl, typeName,
                rrtNo, cafNo, i == 0, typeBeans);
            orderItems.add(orderItemBean);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      itemAdapter.setNewData(orderItems);
      itemAdapter.notifyDataSetChanged();
      // Shows the first category's sub-items and records index 0 as current.
      if (orderItems.size() > 0) {
        //显示大分类下面的小分类
        typeItems = orderItems.get(0).getItemBeanList();
        selectedItemPosition = 0;
      }
      typeAdapter.setNewData(typeItems);
      typeAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showAddressList(final JSONArray jsonArray) {
    hideLoading();
    try {
      final int length = jsonArray.length();
      // With no addresses the old list, the add-address prompt and the hidden address row stay as
      // they are.
      if (length > 0) {
        if (addressList != null) {
          addressList.clear();
        }
        ivAddAddress.setVisibility(View.GONE);
        tvAddAddress.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);

        // Index 0 is the fallback; a later entry with isDefault "1" overrides it, for example
        // defaults at 2 and 4 end at 4.
        selectedAddressPosition = 0;
        for (int i = 0; i < length; i++) {
          final JSONObject rowData = (JSONObject) jsonArray.get(i);
          final String cuaNo = rowData.getString("cuaNo");
          final String cauNo = rowData.getString("cauNo");
          final String areaCode = rowData.getString("areaCode");
          final String abbreviation = rowData.getString("abbreviation");
          final String lat = rowData.getString("lat");
          final String lng = rowData.getString("lng");
          final String position = rowData.getString("position");
          final String door = rowData.getString("door");
          final String label = rowData.getString("label");
          final String gender = rowData.getString("gender");
          final String name = rowData.getString("name");
          final String phone = rowData.getString("phone");
          final String isDefault = rowData.getString("isDefault");
          final String isDeleted = rowData.getString("isDeleted");
          final String prov = rowData.getString("province");
          final String city = rowData.getString("city");
          final String region = rowData.getString("area");

          if ("1".equals(isDefault)) {
            selectedAddressPosition = i;
          }

          final JjrAddressBean addressBean = new JjrAddressBean(cuaNo, cauNo, areaCode, abbreviation,
              lat, lng, position, door, label, gender, name, phone, isDefault, isDeleted, prov, city, region, false);
          addressList.add(addressBean);
        }
        // The chosen address fills the same fields as a tap in the address popup, so submitOrder
        // can use it at once.
        final JjrAddressBean selectdAddressBean = addressList.get(selectedAddressPosition);
        final String door = selectdAddressBean.getDoor();
        final String name = selectdAddressBean.getName();
        final String phone = selectdAddressBean.getPhone();
        cuaNo = selectdAddressBean.getCuaNo();
        cauNo = selectdAddressBean.getCauNo();
        lat = selectdAddressBean.getLat();
        lng = selectdAddressBean.getLng();
        areaCode = selectdAddressBean.getAreaCode();
        selectdAddressBean.setSelect(true);
        final String abbreviation = selectdAddressBean.getAbbreviation();
        tvDetailAddress.setText(name + "   " + phone);
        tvAddress.setText(abbreviation + door);
        updateTopLabel(selectdAddressBean.getLabel());
      }
      //更新分类列表
      EventBus.getDefault().post(new UpdateTypeEvent());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showReservationList(final JSONArray jsonArray) {
    hideLoading();
    try {
      final int length = jsonArray.length();
      // Clearing selectedTimeList empties whichever group list it currently points to before
      // everything is rebuilt.
      if (timeLists != null) {
        timeLists.clear();
      }
      if (selectedTimeList != null) {
        selectedTimeList.clear();
      }
      if (length > 0) {
        boolean isAddNowTime = true;
        //处理时间
        for (int i = 0; i < length; i++) {
          final JSONObject rowData = (JSONObject) jsonArray.get(i);
          final String id = rowData.getString("id");
          final String raauNo = rowData.getString("raauNo");
          final String goDate = rowData.getString("goDate");
          final String day = rowData.getString("day");
          final String dayDate = rowData.getString("dayDate");
          final String beginTime = rowData.getString("beginTime");
          final String endTime = rowData.getString("endTime");
          final JSONArray timeArray = rowData.getJSONArray("timeList");
          final List<TimeBean> timeBeans = new ArrayList<>();
          final int size = timeArray.length();
          // The immediate-pickup entry is added only to the first day group, already selected,
          // ahead of that day's slots.
          if (i == 0 && isAddNowTime) {
            //只添加一个
            final TimeBean timeBean = new TimeBean("立即上门回收", "", true);
            timeBeans.add(timeBean);
            isAddNowTime = false;
          }
          if (size > 0) {
            for (int j = 0; j < size; j++) {
              // Each slot name is the string form of its array element, and all of them start
              // unselected.
              final TimeBean timeBean = new TimeBean(timeArray.get(j).toString(), "", false);
              timeBeans.add(timeBean);
            }
          }
          // The first day group is created selected, and index 0 becomes the current group.
          final TimeListBean timeListBean = new TimeListBean(id, raauNo, goDate, day, dayDate, beginTime, endTime, timeBeans, i == 0);
          timeLists.add(timeListBean);
        }
        selectedTimeGroupPosition = 0;
        selectedTimeList = timeLists.get(selectedTimeGroupPosition).getTimeList();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showUploadedFiles(final JSONArray jsonArray) {
    hideLoading();
    try {
      // The local list shadows the field, so the field keeps the local file paths while this one
      // collects the returned links.
      final List<String> imagePaths = new ArrayList<>();
      final int length = jsonArray.length();
      if (length > 0) {
        for (int i = 0; i < length; i++) {
          final JSONObject rowData = (JSONObject) jsonArray.get(i);
          final String link = rowData.getString("link");
          imagePaths.add(link);
        }
      }
      // List.toString gives "[a, b]", and removing the brackets leaves "a, b"; an empty result
      // leaves an empty string.
      imageLinks = imagePaths.toString();
      imageLinks = imageLinks.replace("[", "");
      imageLinks = imageLinks.replace("]", "");
      // Submission continues here once the upload for weight level "3" has returned.
      submitOrder();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showOrderResult(final String msg, final String code) {
    hideLoading();
    AppUtils.showToast(activity, msg);
    // Only code "0" counts as success and shows the success popup; other codes just show the
    // message.
    if ("0".equals(code)) {
      //提交订单成功
      showOrderSuccessPopup();
    }
  }

  @Override
  public void showError(final String msg, final String code) {
    hideLoading();
    // Shows the message with the code appended before passing the code to
    // AppUtils.handleErrorCode.
    AppUtils.showToast(activity, msg + " " + code);
    if (AppUtils.handleErrorCode(activity, code)) {
      return;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final MessageEvent msg) {
    AppUtils.showToast(activity, msg.getMessage());
    if (AppUtils.handleErrorCode(activity, msg.getCode() + "")) {
      return;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final RefreshEvent msg) {
    // Reloads addresses with the current area code, and that result chains into a category reload
    // through UpdateTypeEvent.
    showLoading();
    ((OrderNowPresenter) presenter).getAddressList(areaCode);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final UpdateTypeEvent msg) {
    showLoading();
    // Resets the badge to match the reloaded categories, whose sub-items all arrive unselected.
    selectedCount = 0;
    tvNumber.setText("0");
    tvNumber.setVisibility(View.GONE);

    ((OrderNowPresenter) presenter).getRecoveryList(areaCode);
  }

  public OrderNowPresenter createOrderPresenter() {
    // Returns a new presenter on each call; createPresenter is the caller.
    return new OrderNowPresenter();
  }
}
