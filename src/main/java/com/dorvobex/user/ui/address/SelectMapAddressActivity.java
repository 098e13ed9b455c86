/*
 * Lets the user pick a place in a city from a keyword tip list and a map, then returns the chosen
 * tip to the caller as intent extras. The first search runs in initView. After that, typing, a new
 * city from SelectCityActivity, a location fix in the current city and a map tap (through reverse
 * geocoding) all call searchAddressTips. That method rebuilds addressList, resets selectedIndex
 * and centres the map on the first tip. Tapping a row marks it as the only selected one and moves
 * the marker there. The right title button puts the row at selectedIndex into the launching intent
 * and finishes with RESULT_OK. cityName, addressList and selectedIndex are the state these paths
 * share.
 */
package com.dorvobex.user.ui.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.SelectAddressBean;
import com.dorvobex.user.ui.adapter.SelectAddressAdapter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectMapAddressActivity extends BaseActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AddressView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_txt)
    EditText etTxt;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.activity_select_map_address)
    LinearLayout activitySelectMapAddress;
    private String TAG = "SelectMapAddressActivity";
    /**
     * initView replaces this default with the "cityName" extra before any search runs; a result
     * from the city picker replaces it later.
     */
    private String cityName = "南宁市";
    private String cityCode = "450100";
    private String provinceName = "广西壮族自治区";
    private List<SelectAddressBean> addressList;
    /**
     * latitude and longitude hold whichever came last: the latest device fix or the point of the
     * first tip of the latest search.
     */
    private double longitude;
    private double latitude;
    private SelectAddressAdapter adapter;
    private AMap aMap;
    private AMapLocationClientOption locationOption;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    /**
     * Keyword derived from the last reverse-geocoded map tap.
     */
    private String selectedAddress;
    private GeocodeSearch geocoder;
    /**
     * Keyword for the first search, read from the "abbreviation" extra; initView falls back to
     * cityName when it is empty.
     */
    private String abbreviation;
    private PoiSearch.Query poiSearchQuery;

    /**
     * Index into addressList that is read on confirm; item taps set it, and each new list resets it
     * to its first row, the one highlighted.
     */
    private int selectedIndex = 0;
    /**
     * Sent with the city picker launch in onViewClicked and matched again in onActivityResult.
     */
    private final int REQUEST_CODE = 202;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_map_address;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public AddressPresenter newPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter below is built with this same list instance, and every later refresh passes
        // it again through setNewData.
        addressList = new ArrayList<>();
        titleTxt.setText("定位地址");
        tvRight.setText("确定");

        Intent intent = getIntent();
        cityName = intent.getStringExtra("cityName");
        abbreviation = intent.getStringExtra("abbreviation");
        tvCity.setText(cityName);
        // The map view needs onCreate with the saved state before getMap is used. The lifecycle
        // overrides below forward the rest: resume, pause, destroy and save state.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        initMap();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvAddress.setLayoutManager(manager);
        adapter = new SelectAddressAdapter(activity, R.layout.adapter_select_address_layout, addressList);
        rcvAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Set before the view id is checked, so the row later read on confirm is always
                // the last row tapped.
                selectedIndex = position;
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Marks exactly one row. Tapping position 2 of 5 sets select to true on
                        // row 2 and false on rows 0, 1, 3 and 4. Only row 2's coordinates reach
                        // moveToLatLng, which clears the old marker first.
                        for (int i = 0; i < addressList.size(); i++) {
                            SelectAddressBean bean = addressList.get(i);
                            if (position == i) {
                                bean.setSelect(true);
                                double lat = bean.getLat();
                                double lng = bean.getLng();
                                LatLng latLng = new LatLng(lat, lng);
                                moveToLatLng(latLng);
                            } else {
                                bean.setSelect(false);
                            }
                        }
                        adapter.setNewData(addressList);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // With no keyword extra, the first search uses the city name itself as the keyword,
        // limited to that city.
        if (TextUtils.isEmpty(abbreviation)) {
            abbreviation = cityName;
        }
        searchAddressTips(abbreviation, cityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the city picker's request code, with RESULT_OK and non-null data. The new
        // city's own name then becomes the keyword for the next search.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null) {
                        cityName = data.getStringExtra("city");
                        provinceName = data.getStringExtra("proviceStr");
                        tvCity.setText(cityName);
                        AppUtils.printLog(TAG, cityName + "," + provinceName + "," + cityCode);
                        searchAddressTips(cityName, cityName);
                    }
                    break;
            }

        }
    }

    @Override
    protected void initData() {

        // Every edit, deletions included, starts a new asynchronous tip search with the full
        // current text. Each callback replaces the whole list, so the list shows whichever
        // response arrives last.
        etTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils.log(TAG, s.toString());
                searchAddressTips(s.toString(), cityName);
            }
        });

        poiSearchQuery = new PoiSearch.Query("keyWord", "", cityName);
    }

    /**
     * 关键字提示搜索
     */
    private void searchAddressTips(String address, String cityName) {
        // The keyword and city come from the caller; cityName here is the parameter, which shadows
        // the field of the same name.
        InputtipsQuery inputTipsQuery = new InputtipsQuery(address, cityName);
        // Limits the tips to the given city rather than letting them spread to other cities.
        inputTipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(activity, inputTipsQuery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // A failed search (any code but 1000) brings no list: it leaves the list empty.
                if (rCode != 1000) {
                    list = new ArrayList<>();
                }
                AppUtils.log(TAG, "onGetInputtips:list = " + list.size());
                // Empties the list and points selectedIndex at row 0 before rebuilding. An empty
                // result therefore shows an empty list, and confirm never reads an index left over
                // from the previous list.
                if (addressList != null) {
                    addressList.clear();
                    selectedIndex = 0;
                    adapter.setNewData(addressList);
                    adapter.notifyDataSetChanged();
                }
                for (int j = 0; j < list.size(); j++) {
                    Tip tip = list.get(j);
                    if (tip != null) {
                        String name = tip.getPoiID();
                        AppUtils.log(TAG, name + ",tip.getAdcode()=" + tip.getAdcode() + "," + tip.getAddress() + "," + tip.getDistrict());
                        double lat;
                        double lng;
                        // A tip whose point cannot be read throws here and is skipped, so
                        // addressList can end up shorter than the returned tip list.
                        try {
                            lat = tip.getPoint().getLatitude();
                            lng = tip.getPoint().getLongitude();
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        // The select flag is set only for the tip at raw index 0, which matches
                        // selectedIndex only when that tip was kept.
                        SelectAddressBean bean = new SelectAddressBean(tip.getName(), tip.getAddress(),
                                lat, lng, j == 0);
                        bean.setProvice(tip.getDistrict());
                        bean.setAreaCode(tip.getAdcode());
                        addressList.add(bean);
                    }
                }
                adapter.setNewData(addressList);
                adapter.notifyDataSetChanged();
                if (addressList.size() > 0) {
                    // Uses the first raw tip, not the first row kept. If that tip has no point,
                    // the map stays where it was, even though later tips filled the list.
                    LatLonPoint point = list.get(0).getPoint();
                    if (point != null) {
                        longitude = point.getLongitude();
                        latitude = point.getLatitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        moveToLatLng(latLng);
                    }
                }
            }
        });

        //最后一步，发送请求
        inputTips.requestInputtipsAsyn();
    }

    private void initMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Starting zoom; any later location fix or pick sets zoom 18 instead.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the location source makes the map call activate when the
        // location layer turns on and deactivate when it turns off.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        // A tap moves the marker at once. It also starts a reverse geocode whose result, in
        // onRegeocodeSearched, later refills the list.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
                // Asks for the address within a 200 metre radius of the tapped point, in the map's
                // own coordinate system.
                RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
                geocoder.getFromLocationAsyn(query);

                moveToLatLng(latLng);
            }
        });

        // Assigned before initView returns, so it exists before the main thread can deliver any
        // map tap to the listener above.
        geocoder = new GeocodeSearch(this);
        geocoder.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The location client may already be null if deactivate ran first.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved state to the map view so it can restore itself in onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.back_view, R.id.tv_city, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_city:
                startActivityForResult(new Intent(activity, SelectCityActivity.class)
                        .putExtra("city", cityName), REQUEST_CODE);
                break;
            case R.id.tv_right:
                // Reuses the launching intent as the result, so the caller also gets back the
                // extras it sent, next to the ones added below.
                Intent intent = getIntent();
                if (addressList.size() > 0) {
                    SelectAddressBean bean = addressList.get(selectedIndex);
                    String area = bean.getArea();
                    AppUtils.log(TAG, "getProvice=" + bean.getProvice());
                    intent.putExtra("pTitle", bean.getpTitle());
                    intent.putExtra("proviceStr", bean.getProvice());
                    // "city" is this screen's current city, not a value taken from the tip itself.
                    intent.putExtra("city", cityName);
                    intent.putExtra("area", area);
                    intent.putExtra("cCode", bean.getAreaCode());
                    intent.putExtra("address", bean.getAddress());
                    // The coordinates are sent as text, for example 22.8 becomes "22.8".
                    intent.putExtra("lat", bean.getLat() + "");
                    intent.putExtra("lng", bean.getLng() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With an empty list, a toast is shown and the screen stays open.
                    AppUtils.showToast(activity, "请选择地址");
                }
                break;
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationListener = onLocationChangedListener;
        if (this.locationClient == null) {
            this.locationClient = new AMapLocationClient(this);
            this.locationOption = new AMapLocationClientOption();
            this.locationClient.setLocationListener(this);
            // Requesting the address makes each fix carry a city and a POI name, which
            // onLocationChanged compares and searches with.
            this.locationOption.setNeedAddress(true);
            this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);////定位模式
            this.locationClient.setLocationOption(this.locationOption);
            this.locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clears the listener so late fixes are ignored. Dropping the client lets the next
        // activate create and start a new one.
        this.locationListener = null;
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
        }
        this.locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Acts only while the map listener is set, between activate and deactivate, and only on a
        // fix with error code 0.
        if (this.locationListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                this.locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                AppUtils.log(TAG, "onLocationChanged:latitude= " + latitude + ",longitude=" + longitude);

                provinceName = aMapLocation.getProvince();
                String poiName = aMapLocation.getPoiName();
                String address = aMapLocation.getAddress();
                String aoiName = aMapLocation.getAoiName();
                String city = aMapLocation.getCity();
                String description = aMapLocation.getDescription();
                String district = aMapLocation.getDistrict();
                AppUtils.log(TAG, "onLocationChanged:poiName=" + poiName + ",address"
                        + address + ",aoiName="
                        + aoiName + ",city=" + cityName + ",description="
                        + description + ",district=" + district);

                // Refills the list with the fix's POI name only when the device is in the city on
                // screen. In another city, the camera still moves to the device, but the list
                // keeps its tips.
                if (city.equals(cityName)) {
                    tvCity.setText(cityName);
                    searchAddressTips(poiName, cityName);
                }
                // Zoom 18, tilt 30 and bearing 0, the same view that moveToLatLng uses for a pick.
                CameraPosition mCameraPosition = new CameraPosition(new LatLng(latitude, longitude), 18, 30, 0);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
            } else {
                AppUtils.log("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    //LatLng 地图显示的经纬度
    private void moveToLatLng(LatLng latLng) {
        // Removes every marker, including the previous pick, so only the marker added below stays
        // on the map.
        aMap.clear();
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        CameraPosition mCameraPosition = new CameraPosition(latLng, 18, 30, 0);
        // Sets the full camera (zoom 18, tilt 30, bearing 0) on the point; the plain centring
        // calls before and after this one keep the same target.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);//设置marker经纬度
        markerOptions.title("当前选择位置");
        markerOptions.draggable(true);
        markerOptions.infoWindowEnable(false);
        // Decodes the marker bitmap from resources on each call.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_select_position)));
        aMap.addMarker(markerOptions);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 逆地理编码回掉
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed search (any code but 1000) brings no result and leaves the list as it is.
        if (rCode != 1000) {
            return;
        }
        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        // Drops the first 9 characters before using the rest as the keyword. A 12-character
        // address leaves its last 3 characters; one of 9 characters or fewer is used whole.
        selectedAddress = formatAddress.length() > 9 ? formatAddress.substring(9) : formatAddress;
        // Shows the shortened keyword before searching with it in the current city.
        AppUtils.showToast(activity, selectedAddress);
        searchAddressTips(selectedAddress, cityName);
        Log.e(TAG, "onRegeocodeSearched: formatAddress=" + formatAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onResult(String msg, String code) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
