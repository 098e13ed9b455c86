/*
 * Shows a map centred on the device and marks points loaded for the area the device is in.
 * setupMap makes this activity the map's location source, so enabling the location layer calls
 * activate, which starts a high-accuracy location client. Each fix with error code 0 draws the
 * location dot, records the coordinates and the ad code, moves the camera, and asks the presenter
 * for points. The presenter answers through showPositions, which redraws the markers, or through
 * showError. Map lifecycle calls are forwarded to the MapView.
 */
package com.dorvobex.user.ui.garbage_type;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarbageTypeActivity extends BaseActivity implements AMapLocationListener, LocationSource, GarbageTypeView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView rightBtn;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_todo)
    TextView tvTodo;
    @BindView(R.id.activity_garbage_classification)
    LinearLayout activityGarbageClassification;
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops every fix while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener locationCallback;
    /**
     * Created in activate only while null and set back to null in deactivate; the locate button
     * treats a non-null client as location running.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private String tag = GarbageTypeActivity.class.getSimpleName();
    /**
     * currentLatitude and currentLongitude stay at 0.0 until the first fix whose getErrorCode() is 0 arrives,
     * so the locate button centres on 0,0 before that.
     */
    private double longitude, latitude, currentLatitude, currentLongitude;
    /**
     * This is null until the first fix that passes, so the order button passes a null areaCode
     * before it.
     */
    private String areaCode;

    /**
     * onLocationChanged casts the presenter to GarbageTypePresenter, so whatever this returns must
     * be one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public GarbageTypePresenter newPresenter() {
        return new GarbageTypePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_garbage_type;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // 创建地图
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        setupMap();
        ivRight.setImageResource(R.mipmap.ic_meun);
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts at zoom 15. The location source is attached while the location layer is off, so
     * switching the layer on afterwards makes the map call activate on this activity.
     */
    private void setupMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位监听
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新绘制加载地图
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停地图的绘制
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Releases a location client that deactivate has not already cleared.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.iv_dw, R.id.tv_todo, R.id.iv_right, R.id.back_view})
    public void onViewClicked(View view) {
        // The binding class routes the four listed ids here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_dw:
                // A null client means location was never activated or has been deactivated, so the
                // button does nothing; changeLatLng moves only the centre and keeps the current
                // zoom.
                if (locationClient != null) {
                    LatLng ll = new LatLng(
                            currentLatitude,
                            currentLongitude
                    );
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(ll));
                }
                break;
            case R.id.tv_todo://马上下单
                startActivity(new Intent(activity, OrderNowActivity.class).putExtra("areaCode",areaCode));
                break;
            case R.id.iv_right:
                AppUtils.showMessage(activity, "菜单");

                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a client is built only while none exists, so
        // repeated activations never start a second client.
        locationCallback = onLocationChangedListener;
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            locationOption.setNeedAddress(true);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the callback makes any late fix a no-op; nulling the client lets the next
        // activate build and start a fresh one.
        locationCallback = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Fixes are ignored while the callback is null. Only a fix whose getErrorCode() returns 0 updates the
     * fields and triggers a load; any other value goes to the failure log.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationCallback != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationCallback.onLocationChanged(amapLocation);// 显示系统小蓝点
                latitude = amapLocation.getLatitude();// 获取纬度
                currentLatitude = latitude;
                longitude = amapLocation.getLongitude();
                currentLongitude = longitude;

                Log.e(tag, "onLocationChanged:latitude= " + latitude + ",longitude=" + longitude);
                String poiName = amapLocation.getPoiName();
                String address = amapLocation.getAddress();
                String aoiName = amapLocation.getAoiName();
                String city = amapLocation.getCity();
                String description = amapLocation.getDescription();
                String district = amapLocation.getDistrict();
                String cityCode = amapLocation.getCityCode();

                // Stored locally for the order button and in UserSession, and passed to the
                // presenter load below.
                areaCode = amapLocation.getAdCode();
                UserSession.setAreaCode(areaCode);
                AppUtils.log(tag, "onLocationChanged:poiName="
                        + poiName
                        + ",address" +
                        address + ","
                        + "aoiName" +
                        "=" + aoiName + "," +
                        "city=" + city + "," +
                        "description=" + description + "," +
                        "district=" + district + "," +
                        "areaCode=" + areaCode + "," +
                        "cityCode=" + cityCode);


                // Targets the fix at zoom 18, tilt 30 and bearing 0, replacing the starting zoom
                // of 15 from setupMap.
                CameraPosition cp = new CameraPosition(new LatLng(latitude, longitude), 18, 30, 0);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));


                // Every successful fix starts another load; the indicator is hidden only by
                // showPositions or showError. Coordinates become strings by concatenation, so
                // 30.25 is sent as "30.25".
                showLoading();
                ((GarbageTypePresenter) presenter).loadPositions(
                        areaCode,
                        currentLatitude + "",
                        currentLongitude + ""
                );


            } else {
                // 定位失败，输出错误码和错误信息
                AppUtils.log("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 显示网格点位
     */
    @Override
    public void showPositions(JSONArray positionsArr) {

        hideLoading();
        // A null positionsArr throws before aMap.clear, and the outer catch only prints it, so the
        // map keeps its old markers.
        try {



            int positionsLength;
            // aMap.clear() runs only when at least one entry arrives, so an empty array leaves the map
            // as it was.
            if (positionsArr.length() > 0) {
                if (aMap != null) {
                    aMap.clear();
                }


                positionsLength = positionsArr.length();
                // Each entry needs reuNo, lng, lat and code. A missing one throws JSONException,
                // which skips just that entry. An entry that is not a JSONObject throws
                // ClassCastException, which the outer catch takes, ending the loop with earlier
                // markers kept.
                for (int i = 0; i < positionsLength; i++) {
                    try {
                        JSONObject o = (JSONObject) positionsArr.get(i);
                        String reuNo = o.getString("reuNo");
                        double lng = o.getDouble("lng");
                        double lat = o.getDouble("lat");
                        String code = o.getString("code");

                        //设置标记物位置信息
                        LatLng latLng = new LatLng(lat, lng);

                        addMarker(latLng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg, String code) {
        // Hides the loading indicator and appends the code after a space, so "timeout" and "504"
        // show as "timeout 504"; the map is left as it was.
        hideLoading();
        AppUtils.showMessage(activity, msg + " " + code);
    }


    /**
     * 绘制标记物
     */
    private void addMarker(LatLng latLng) {


        CameraPosition cp = new CameraPosition(latLng, 18, 30, 0);
        CameraUpdateFactory.newCameraPosition(cp);

        //设置标记物位置信息
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);//设置位置
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_card)));


        aMap.addMarker(markerOptions);

        // Each marker recentres the camera on itself at the current zoom, so after showPositions
        // the view rests on the last valid entry.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }
}
