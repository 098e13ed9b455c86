/*
 * Shows one accepted order's details. initView asks the presenter to load the order named by the
 * "orderNo" intent extra, and the OrderDetailView callback showOrderDetail then fills the weight,
 * order number, user name and avatar, the goods-type list and the status timeline. The activity
 * also hosts an AMap MapView: it forwards the activity lifecycle to it, centres it on a fixed
 * point, opens the navigation route page with a truck profile, and draws a truck route answer as
 * one polyline. The user name, location and phone saved by showOrderDetail are read later by the
 * call popup and by every timeline row, so before the detail arrives they are empty or null.
 */
package com.dorvobex.user.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.TruckStep;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.OrderDetailBean;
import com.dorvobex.user.bean.ProgessBean;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.utils.OrderStatusUtils;
import com.dorvobex.user.view.LogisticsLayout;
import com.dorvobex.user.view.MapRelativelayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both the truck route search and the presenter's OrderDetailView
 * callbacks, so both kinds of answer land on this activity.
 */
public class OrderReceivedDetailsActivity extends BaseActivity implements RouteSearch.OnTruckRouteSearchListener, OrderDetailView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rcv_progress)
    RecyclerView rcvProgress;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.iv_head_picture)
    CircleImageView ivHeadPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.map_rl)
    MapRelativelayout mapRl;
    @BindView(R.id.sw)
    ScrollView sw;
    private int pageType = 1;
    private AMap aMap;
    @BindView(R.id.activity_order_received_details)
    LinearLayout llRoot;
    private PopupWindow popupWindow;
    /**
     * Starts as "" rather than null, so a tap on the phone icon before the detail loads shows and
     * dials an empty number instead of the text "null".
     */
    private String userPhone = "";
    /**
     * Set in showOrderDetail and read by LogisticsAdapter each time a row is bound.
     */
    private String userName;
    private String userLocation;
    private ArrayList<String> itemNames;
    private ArrayList<ProgessBean> progressList;
    private RouteSearch routeSearch;

    @Override
    public BasePresenter createPresenter() {
        // The cast in initView relies on this returning an OrderDetailPresenter, so a change here
        // must keep that type.
        return newPresenter();
    }

    public OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("已接订单");
        // The MapView needs onCreate with the saved state before getMap and any drawing. The
        // overrides below forward the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        String orderNo = getIntent().getStringExtra("orderNo");
        ((OrderDetailPresenter) presenter).loadOrderDetail(orderNo);
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(true);
        aMap.setMapType(1);
        itemNames = new ArrayList<>();
        progressList = new ArrayList<>();
        mapRl.setScrollView(sw);
    }


    @Override
    protected void initData() {
        // Both lists stack rows vertically and stay empty until showOrderDetail sets their
        // adapters.
        LinearLayoutManager dataManager = new LinearLayoutManager(activity);
        dataManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvData.setLayoutManager(dataManager);
        LinearLayoutManager progressManager = new LinearLayoutManager(activity);
        progressManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvProgress.setLayoutManager(progressManager);

        // Truck route answers from this search object come back to onTruckRouteSearched on this
        // activity.
        routeSearch = new RouteSearch(this);
        routeSearch.setOnTruckRouteSearchListener(this);

        // The two points share a latitude and differ only in longitude.
        LatLonPoint start = new LatLonPoint(22.810701, 108.324994);
        LatLonPoint end = new LatLonPoint(22.810701, 108.305783);

        // The truck profile given to the navigation page below, with its size, axle count, weight
        // and load, and with restriction and load checks switched on.
        AMapCarInfo carInfo = new AMapCarInfo();
        carInfo.setCarNumber("京C123456");
        carInfo.setCarType("1");
        carInfo.setVehicleAxis("6");
        carInfo.setVehicleHeight("3.56");
        carInfo.setVehicleLength("7.3");
        carInfo.setVehicleWidth("2.5");
        carInfo.setVehicleSize("4");
        carInfo.setVehicleLoad("25.99");
        carInfo.setVehicleWeight("20");
        carInfo.setRestriction(true);
        carInfo.setVehicleLoadSwitch(true);
        //设置车辆信息和导航类型
        AmapNaviParams navi = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        navi.setCarInfo(carInfo);
        // Opens the route page from the application context each time initData runs, with no
        // start, waypoint or end point passed in.
        AmapNaviPage.getInstance().showRouteActivity(this.getApplicationContext(), navi, null);

        // Centres the map on the same point as the start above, at zoom 15 through moveCamera.
        LatLng latLng = new LatLng(22.810701, 108.324994);
        moveCamera(latLng);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_received_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map's resume, pause and destroy follow the activity's, so map rendering stops and
        // starts together with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super, whose unbind clears the bound views.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.back_view, R.id.iv_phone})
    public void onViewClicked(View view) {
        // Both bound views send their clicks here. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_phone:
                showServicePopup();
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void showServicePopup() {
        // An earlier popup is dismissed and dropped before a new one is built, so repeated taps
        // never leave two popups stacked.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        View popLayout = LayoutInflater.from(activity).inflate(R.layout.pop_kefu_layout, null);
        // The final true makes the popup focusable, so it takes key input such as the back key
        // while it is shown.
        popupWindow = new PopupWindow(popLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popLayout);
        TextView tvCall = popLayout.findViewById(R.id.tv_call_phone);
        TextView tvCancle = popLayout.findViewById(R.id.tv_cancel);
        tvCall.setText("呼叫    " + userPhone);
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        // Dims the window behind to half alpha. The dismiss listener sets it back to full alpha,
        // so calling, cancelling or any other dismissal all undo the dimming.
        AppUtils.setBackgroundAlpha(activity, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popWindow消失时,恢复透明度
                AppUtils.setBackgroundAlpha(activity, 1f);
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background before the dialer opens. ACTION_DIAL
                // only fills in the number and does not place the call. Any exception, such as no
                // app handling the intent, is printed and ignored.
                popupWindow.dismiss();
                try {
                    Uri uri = Uri.parse("tel:" + userPhone);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void moveCamera(LatLng latlng) {
        // CameraPosition takes target, zoom 15, tilt 0 and bearing 0, which gives a flat north-up
        // view. moveCamera jumps there without animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 15, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        TruckPath path = result.getPaths().get(0);
        path.getDistance();
        // The point of every step of every returned path goes into one list in order. The paths
        // are therefore drawn as a single joined line; for example, paths of 3 and 4 points become
        // one line of 7 points.
        List<TruckPath> paths = result.getPaths();

        List<LatLng> latLngList = new ArrayList<LatLng>();
        for (TruckPath truckPath : paths
                ) {
            List<TruckStep> steps = truckPath.getSteps();
            for (TruckStep truckStep : steps
                    ) {
                List<LatLonPoint> polyline = truckStep.getPolyline();
                for (LatLonPoint latLon : polyline
                        ) {
                    latLngList.add(new LatLng(latLon.getLatitude(), latLon.getLongitude()));
                }
            }
        }
        // clear removes everything drawn before, including an earlier route, so only the newest
        // result stays on the map.
        aMap.clear();
        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngList)
                .width(40f)
                .geodesic(false)
                .setDottedLine(false)
                .color(Color.argb(200, 0, 0, 0)));
    }

    @Override
    public void showError(String message, String code) {
        // The code is ignored, and only the message is shown.
        AppUtils.showToast(activity, message);
    }

    /**
     * The user fields are stored before the adapters are created, so timeline rows bound after
     * setAdapter already read the new name, location and phone.
     */
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        List<OrderDetailBean.OrderTypeListBean> typeListBeanList = bean.getOrderTypeList();
        List<OrderDetailBean.OrderStatusListBean> statusListBeanList = bean.getOrderStatusList();
        String orderNo = bean.getOrderNo();
        String predictWeight = bean.getPredictWeight();
        String envAvatarUrl = bean.getEnvUserAvatar();

        // An abbreviation "A" and a position "B" give "A B". Either part, if null, shows as
        // "null".
        userLocation = bean.getAbbreviation() + " " + bean.getPosition();
        userName = bean.getEnvUserName();
        userPhone = bean.getEnvUserPhone();
        String orderWeight;
        // The weight level as the order list shows it: "1" 5-50 kg, "2" 50-100 kg, anything else
        // "100公斤以上".
        if ("1".equals(predictWeight)) {
            orderWeight = "5-50公斤";
        } else if ("2".equals(predictWeight)) {
            orderWeight = "50-100公斤";
        } else {
            orderWeight = "100公斤以上";
        }
        tvWeight.setText("预估总重量：" + orderWeight);
        tvNumber.setText("订单编号：" + orderNo);
        tvName.setText(userName);
        // Glide loads the avatar asynchronously and shows the placeholder until the image arrives.
        Glide.with(activity)
                .load(envAvatarUrl)
                .placeholder(R.mipmap.ic_defult_head_i)
                .into(ivHeadPicture);
        // Each detail that arrives builds fresh adapters that replace the old ones.
        OrderTypeAdapter adapter = new OrderTypeAdapter(R.layout.adapter_data_item, typeListBeanList);
        rcvData.setAdapter(adapter);

        LogisticsAdapter logistAdapter = new LogisticsAdapter(activity, statusListBeanList);
        rcvProgress.setAdapter(logistAdapter);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout on item updates.
        rcvProgress.setHasFixedSize(true);

    }


    /**
     * 货物类型
     */
    public class OrderTypeAdapter extends BaseQuickAdapter<OrderDetailBean.OrderTypeListBean, BaseViewHolder> {
        public OrderTypeAdapter(int layoutId, List<OrderDetailBean.OrderTypeListBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetailBean.OrderTypeListBean typeListBean) {
            // Each goods row loads its type image asynchronously, with a placeholder shown until
            // it arrives.
            Glide.with(activity)
                    .load(typeListBean.getRrtImgUrl())
                    .placeholder(R.mipmap.ic_zhijin)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_item_i));
            // The second line joins price, "元/" and unit; a price of 2 and a unit of kg read
            // "2元/kg".
            baseViewHolder.setText(R.id.tv_name, typeListBean.getTypeName())
                    .setText(R.id.tv_content, typeListBean.getPrice() + "元/" + typeListBean.getUnit());
        }
    }


    /**
     * A plain RecyclerView adapter over the order's status list. Each row's LogisticsLayout gets a
     * state number chosen from the row's position, and its text comes from OrderStatusUtils.
     */
    class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsViewHolder> {
        private Context context;
        private LayoutInflater inflater;

        private List<ProgessBean> progressItems = new ArrayList<>();
        private String tag = "ImageAdapter";

        private List<OrderDetailBean.OrderStatusListBean> statusList;

        public LogisticsAdapter(Context context, List<OrderDetailBean.OrderStatusListBean> statusList) {
            this.context = context;
            this.statusList = statusList;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.logistics_item, parent, false);
            return new LogisticsViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(LogisticsViewHolder holder, int position) {
            // This first choice gives middle rows 1 and the last row 2. Row 0 is overwritten
            // below. For three statuses the final states are 4, 1 and 2, and a single status ends
            // as 4.
            if (position == 0) {
                holder.statusLayout.setState(0);
            } else if (position == statusList.size() - 1) {
                holder.statusLayout.setState(2);
            } else {
                holder.statusLayout.setState(1);
            }
            OrderDetailBean.OrderStatusListBean statusBean = statusList.get(position);
            if (position == 0) {
                holder.statusLayout.setState(3);
                // The first row gets the title and darker colours. They are set on every bind
                // because holders are reused.
                holder.statusTime.setTextColor(getResources().getColor(R.color.text_title_color));
                holder.statusDesc.setTextColor(getResources().getColor(R.color.blank_color_2A));
                if (position == 0) {
                    holder.statusLayout.setState(4);
                } else if (position == statusList.size() - 1) {
                    holder.statusLayout.setState(5);
                }
            } else {
                // A recycled row 0 holder gets the layout's colours back.
                holder.statusTime.setTextColor(getResources().getColor(R.color.text_gray_9));
                holder.statusDesc.setTextColor(getResources().getColor(R.color.text_gray_9));
            }
            int status = statusBean.getStatus();
            // The int status is turned into a string for the lookup, so 3 becomes "3". The create
            // time follows after three spaces.
            String statusText = OrderStatusUtils.getOrderStatusText("" + status);
            holder.statusTime.setText(statusText + "   " + statusBean.getCreateTime());

            // The message combines the status with the user name, location and phone stored on the
            // activity when the detail arrived.
            String msgStr = OrderStatusUtils.getOrderStatusMessage("" + status, userName, userLocation, userPhone);
            holder.statusDesc.setText(msgStr);
        }

        @Override
        public int getItemCount() {
            // A null status list shows no rows instead of failing.
            return statusList == null ? 0 : statusList.size();
        }

        class LogisticsViewHolder extends RecyclerView.ViewHolder {
            LogisticsLayout statusLayout;
            TextView statusTime;
            TextView statusDesc;

            /**
             * Row views are looked up once per holder. State 2 is the default until
             * onBindViewHolder sets it.
             */
            public LogisticsViewHolder(View itemView) {
                super(itemView);
                statusTime = itemView.findViewById(R.id.tv_time);
                statusDesc = itemView.findViewById(R.id.tv_desc);
                statusLayout = itemView.findViewById(R.id.root);
                statusLayout.setState(2);
            }
        }
    }


}
