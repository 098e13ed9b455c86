/*
 * Screen for creating, editing or deleting either an account address or, when the boolean extra
 * "shouPop" is true ("pop mode"), a frequently used contact. In address mode the location comes
 * from SelectMapAddressActivity through onActivityResult. In pop mode it comes from a
 * province/city/area wheel picker in a PopupWindow, built from the city.json asset, though the map
 * can still be opened there too. The form state lives in shared fields: province, city, area,
 * areaCode, label, gender, isDefault and coordinates. The edit fill methods, the map result and
 * the picker write them, and saveAddress validates them and passes them to one of four presenter
 * calls. The presenter answers through onResult, which on code "0" posts a RefreshEvent and closes
 * the screen.
 */
package com.dorvobex.user.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.suke.widget.SwitchButton;
import com.dorvobex.user.R;
import com.dorvobex.user.bean.CityListBean;
import com.dorvobex.user.bean.BaseJjrAddressBean;
import com.dorvobex.user.bean.BaseSjrAddressBean;
import com.dorvobex.user.eventbus.RefreshEvent;
import com.dorvobex.user.listener.OnWheelChangedListener;
import com.dorvobex.user.ui.adapter.HotCityAdapter;
import com.dorvobex.user.ui.adapter.ArrayWheelAdapter;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;
import com.dorvobex.user.view.WheelView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements OnWheelChangedListener, AddressView {
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.tv_right)
    TextView rightBtn;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_add_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_jia)
    TextView tvLabelFamily;
    @BindView(R.id.tv_gongsi)
    TextView tvLabelCompany;
    @BindView(R.id.tv_sydw)
    TextView tvLabelWork;
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.tv_nv)
    TextView tvNv;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.sb_defalut)
    SwitchButton sbDefalut;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.activity_add_address)
    LinearLayout activityAddAddress;
    @BindView(R.id.tv_title_address)
    TextView tvTitleAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_detail_address_title)
    TextView tvDetailTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Set once in initView and never changed. It picks the label texts, picker versus map, the
     * fill method, and which presenter calls delete and save use.
     */
    private boolean isPopMode;
    /**
     * These three lookups are filled only by loadCityData, which runs only in pop mode. The picker
     * and wheel callbacks that read them are reached only from that mode.
     */
    private String[] provinceNames;
    private Map<String, String[]> cityAreasMap;//省份名称对应的城市名称
    /**
     * Maps each city name, after the substitution in loadCityData, to its district names in file
     * order. The wheels index into these arrays by position.
     */
    private Map<String, String[]> areaNamesMap;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;
    private PopupWindow popupWindow;
    /**
     * Taken from getCuaNo of the address bean in edit mode. Used as the id for deleteAddress and
     * updateAccountAddress.
     */
    private String serverAddressNo;
    private String cauNo;
    /**
     * Shared by both map launches and the filter in onActivityResult, so a result with another
     * request code is ignored.
     */
    private final int mapRequestCode = 102;
    /**
     * Empty strings until an edit bean or a map result supplies coordinates. An add done through
     * the wheel picker alone sends them empty.
     */
    private String latitude = "";
    private String longitude = "";
    private String contactPhone;
    /**
     * The key is the city name and district name joined with no separator, and the value is the
     * district code from city.json. For example, the default city and area give the key "南宁市兴宁区".
     */
    private Map<String, String> areaCodeMap = new HashMap<>();//城市名加区域名称对应的区域编码
    /**
     * Hot-city entries shown in the picker grid. Each keeps the province and city positions it was
     * loaded at, so a tap can drive the wheels directly.
     */
    private List<CityListBean> cityList;
    private String tag = "AddAddressActivity";
    /**
     * Current picker selection, as positions and as names. showCityPicker recomputes the positions
     * from the names. If a name is not found there, the earlier position value stays, which is
     * this default on first open.
     */
    private int provinceIndex = 19;
    private int cityIndex = 0;
    private int areaIndex = 0;
    private String province = "广西壮族自治区";
    private String city = "南宁市";
    private String area = "兴宁区";
    private String districtName = "";
    /**
     * District code sent on save. It is set by the edit bean, the map result (extra "cCode") or
     * the picker.
     */
    private String areaCode = "";
    private String fullAddress = "";
    private String doorNumber = "";
    /**
     * Empty means no tag chosen, and saveAddress refuses to save then. The selectX methods set it
     * from the button text, so it always matches the current mode's label wording.
     */
    private String label = "";
    /**
     * "0" highlights tvNan and "1" highlights tvNv. Edit beans may carry other values, which leave
     * both buttons in their layout style.
     */
    private String gender = "0";
    private String contactName = "";
    private String isDefault = "0";
    /**
     * Replaced in initView by the "type" extra, which may be null. Only "1" means edit; null or
     * any other value is treated as add.
     */
    private String editType = "2";
    private String shortAddress = "";
    private String isDeleted = "0";
    private String addressId = "";
    private String addressShort = "";

    @Override
    public BasePresenter createPresenter() {
        // Clicks and saves cast the presenter to AddressPresenter, so this must keep returning
        // that type.
        return newPresenter();
    }

    public AddressPresenter newPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be created before loadCityData runs just below, because that method appends the
        // hot-city entries to this list.
        cityList = new ArrayList<>();
        editType = getIntent().getStringExtra("type");
        isPopMode = getIntent().getBooleanExtra("shouPop", false);
        // Pop mode loads the region data, swaps the three tag buttons to contact wording and hides
        // the full-address line. Address mode only retitles the two address captions and adds a
        // right margin to them.
        if (isPopMode) {
            loadCityData();
            tvLabelFamily.setText("亲人");
            tvLabelCompany.setText("朋友");
            tvLabelWork.setText("客户");
            tvAddress.setVisibility(View.GONE);
            tvDefault.setText("保存到常用联系人");
        } else {
            tvAddressTitle.setText("所在地址");
            tvDetailTitle.setText("详细地址");
            setTextViewMargin(tvAddressTitle);
            setTextViewMargin(tvDetailTitle);
        }

        // Edit mode fills the form from the "address" extra. The bean type depends on the mode.
        // Add mode hides the delete button, so the delete ids, set only when editing, are never
        // needed there.
        if ("1".equals(editType)) {
            titleTxt.setText("编辑地址");
            if (isPopMode) {
                fillAddressFromSjr();
            } else {
                fillAddressFromJjr();
            }
        } else {
            titleTxt.setText("新增地址");
            tvDelect.setVisibility(View.GONE);
        }
    }

    private void setTextViewMargin(TextView tv) {
        // The cast needs the caption's parent to be a LinearLayout. setMargins takes pixels, so
        // the right gap is 20 px whatever the screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.setMargins(0, 0, 20, 0);
        tv.setLayoutParams(layoutParams);
    }

    /**
     * 界面填充待编辑的地址数据
     */
    private void fillAddressFromJjr() {
        titleTxt.setText("编辑地址");
        // In edit mode the "address" extra must be a BaseJjrAddressBean. Its name and phone must be
        // non-null for setSelection below.
        BaseJjrAddressBean address = (BaseJjrAddressBean) getIntent().getSerializableExtra("address");
        // Every bean field is copied into the shared form fields. saveAddress then sends them back
        // as loaded unless the map or the form changes them.
        serverAddressNo = address.getCuaNo();
        cauNo = address.getCauNo();

        areaCode = address.getAreaCode();
        shortAddress = address.getAbbreviation();
        latitude = address.getLat();
        longitude = address.getLng();
        fullAddress = address.getPosition();
        doorNumber = address.getDoor();
        label = address.getLabel();
        gender = address.getGender();
        contactName = address.getName();
        contactPhone = address.getPhone();
        isDefault = address.getIsDefault();
        isDeleted = address.getIsDeleted();
        province = address.getProvince();
        city = address.getCity();
        area = address.getArea();

        etName.setText(contactName);
        etPhone.setText(contactPhone);
        // Puts the cursor at the end of the prefilled text.
        etName.setSelection(contactName.length());
        etPhone.setSelection(contactPhone.length());
        // Normalizes the value to exactly "1" or "0". Anything but "1", including null, becomes
        // "0" and leaves the switch off.
        if ("1".equals(isDefault)) {
            sbDefalut.setChecked(true);
            isDefault = "1";
        } else {
            sbDefalut.setChecked(false);
            isDefault = "0";
        }

        if ("0".equals(gender)) {
            setGenderStyle(R.drawable.shape_blue_bg_10, R.drawable.shape_no_select_blue_bg,
                    getResources().getColor(R.color.theme_bule_color_i), getResources().getColor(R.color.gray_color_666));
        } else if ("1".equals(gender)) {
            setGenderStyle(R.drawable.shape_no_select_blue_bg, R.drawable.shape_blue_bg_10,
                    getResources().getColor(R.color.gray_color_666), getResources().getColor(R.color.theme_bule_color_i));
        }
        tvTitleAddress.setText(shortAddress);
        tvAddress.setText(fullAddress);
        etDetailAddress.setText(doorNumber);
        // Matched against the address-mode button texts. An unmatched label keeps its loaded
        // string but highlights no button.
        if ("家".equals(label)) {
            selectFamilyLabel();
        } else if ("公司".equals(label)) {
            selectCompanyLabel();
        } else if ("事业单位".equals(label)) {
            selectWorkLabel();
        }
        // Shows the save button in its active style, since an edit starts with a complete form.
        tvSave.setBackgroundResource(R.drawable.shape_blue_bg10);
    }

    /**
     * 界面填充常用联系人数据
     */
    private void fillAddressFromSjr() {
        // In contact edit mode the "address" extra must be a BaseSjrAddressBean.
        BaseSjrAddressBean address = (BaseSjrAddressBean) getIntent().getSerializableExtra("address");
        addressId = address.getId();
        cauNo = address.getCauNo();
        areaCode = address.getAreaCode();
        // shortAddress mirrors the contact's short address because saveAddress sends shortAddress,
        // not addressShort.
        addressShort = address.getAddressShort();
        shortAddress = addressShort;
        latitude = address.getLat();
        longitude = address.getLng();
        String detailAddress = address.getAddress();
        label = address.getLabel();
        gender = address.getGender();
        contactName = address.getName();
        contactPhone = address.getPhone();
        // The contact's "commonly used" flag drives the same switch that address mode uses for
        // "default".
        isDefault = address.getIsCommonly();
        isDeleted = address.getIsDeleted();
        province = address.getProvince();
        city = address.getCity();
        area = address.getArea();

        etName.setText(contactName);
        etPhone.setText(contactPhone);
        etName.setSelection(contactName.length());
        etPhone.setSelection(contactPhone.length());
        if ("1".equals(isDefault)) {
            sbDefalut.setChecked(true);
            isDefault = "1";
        } else {
            sbDefalut.setChecked(false);
            isDefault = "0";
        }

        if ("0".equals(gender)) {
            setGenderStyle(R.drawable.shape_blue_bg_10, R.drawable.shape_no_select_blue_bg,
                    getResources().getColor(R.color.theme_bule_color_i), getResources().getColor(R.color.gray_color_666));
        } else if ("1".equals(gender)) {
            setGenderStyle(R.drawable.shape_no_select_blue_bg, R.drawable.shape_blue_bg_10,
                    getResources().getColor(R.color.gray_color_666), getResources().getColor(R.color.theme_bule_color_i));
        }
        // Shown in the same province+city+area form that the picker writes. This caption must be
        // non-empty for saveAddress to proceed.
        tvTitleAddress.setText(province + city + area);
        etDetailAddress.setText(detailAddress);
        // Matched against the pop-mode button texts set in initView. The select method then reads
        // label back from that button.
        if ("亲人".equals(label)) {
            selectFamilyLabel();
        } else if ("朋友".equals(label)) {
            selectCompanyLabel();
        } else if ("客户".equals(label)) {
            selectWorkLabel();
        }
        tvSave.setBackgroundResource(R.drawable.shape_blue_bg10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the map picker is handled. A cancel leaves every field as
        // it was.
        if (resultCode == RESULT_OK && requestCode == mapRequestCode) {//所在地址选择
            if (data == null) {
                return;
            }
            shortAddress = data.getStringExtra("pTitle");
            String address = data.getStringExtra("address");
            // The city from the map replaces the current city, so a later picker open looks it up
            // by this name.
            city = data.getStringExtra("city");
            areaCode = data.getStringExtra("cCode");
            districtName = data.getStringExtra("area");//area名称
            fullAddress = address;
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lng");

            // Pop mode reaches here through the locate button, which opens the map in both modes.
            if (isPopMode) {
                String proviceStr = data.getStringExtra("proviceStr");
                tvTitleAddress.setText(proviceStr);
                // For these municipality and region names, province is set to the city name, as
                // loadCityData does for its district-level entries. area is left unchanged.
                if (city.contains("北京") || city.contains("上海")
                        || city.contains("天津") || city.contains("重庆")
                        || city.contains("台湾") || city.contains("澳门")
                        || city.contains("香港")) {
                    province = city;
                } else {
                    try {
                        // Splits the map's region string at the city name. For example,
                        // "广东省广州市天河区" with city "广州市" gives province "广东省" and area "天河区". indexOf
                        // is 3 and the substring starts at 6. Any exception is printed and
                        // swallowed, and fields already assigned keep their new values.
                        String[] s = proviceStr.split(city);
                        int indexs = proviceStr.indexOf(city);
                        area = proviceStr.substring(indexs + city.length());
                        province = s[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // In pop mode the map address becomes the editable detail text, with the cursor
                // placed after it.
                etDetailAddress.setText(address);
                if (!TextUtils.isEmpty(address)) {
                    etDetailAddress.setSelection(address.length());
                }
            } else {
                // In address mode the short title fills the caption that saveAddress checks, and
                // the full address goes to the hidden-in-pop-mode line.
                province = data.getStringExtra("proviceStr");
                tvTitleAddress.setText(shortAddress);
                tvAddress.setText(address);
            }
        }
    }

    @OnClick({2131755430, 2131755237, 2131755238, 2131755240, 2131755248, 2131755245, 2131755249, 2131755250,
            2131755253, 2131755254, 2131755255, 2131755251})
    public void onViewClicked(View view) {
        // ll_dingwei always opens the map, while ll_select_address opens the wheel picker in pop
        // mode and the map otherwise. Both map launches pass the current city and short title.
        switch (view.getId()) {
            case R.id.tv_nan:
                // The gender value and its button styles are changed together, so the saved value
                // always matches what is highlighted.
                gender = "0";
                setGenderStyle(R.drawable.shape_blue_bg_10, R.drawable.shape_no_select_blue_bg,
                        getResources().getColor(R.color.theme_bule_color_i), getResources().getColor(R.color.gray_color_666));
                break;
            case R.id.tv_nv:
                gender = "1";
                setGenderStyle(R.drawable.shape_no_select_blue_bg, R.drawable.shape_blue_bg_10,
                        getResources().getColor(R.color.gray_color_666), getResources().getColor(R.color.theme_bule_color_i));
                break;
            case R.id.ll_select_address:
                if (isPopMode) {
                    showCityPicker();
                } else {
                    startActivityForResult(new Intent(activity, SelectMapAddressActivity.class)
                            .putExtra("cityName", city).putExtra("abbreviation", shortAddress), mapRequestCode);
                }
                break;
            case R.id.ll_dingwei:
                startActivityForResult(new Intent(activity, SelectMapAddressActivity.class)
                        .putExtra("cityName", city).putExtra("abbreviation", shortAddress), mapRequestCode);
                break;
            case R.id.tv_jia:
                selectFamilyLabel();
                break;
            case R.id.tv_gongsi:
                selectCompanyLabel();
                break;
            case R.id.tv_sydw:
                selectWorkLabel();
                break;
            case R.id.tv_delect:
                // The loading indicator is hidden again in onResult. Contacts are deleted by
                // addressId and addresses by serverAddressNo, and both are set only in edit mode.
                showLoading();
                if (isPopMode) {
                    ((AddressPresenter) presenter).deleteExpressAddress(addressId);
                } else {
                    ((AddressPresenter) presenter).deleteAddress(serverAddressNo);
                }
                break;
            case R.id.tv_save:
                saveAddress();
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Only the name is trimmed before the checks below.
        contactName = etName.getText().toString().trim();
        contactPhone = etPhone.getText().toString();
        // The address check reads the caption rather than the fields. That caption is the short
        // title in address mode and the region string in pop mode.
        String proviceStr = tvTitleAddress.getText().toString();
        doorNumber = etDetailAddress.getText().toString();

        // The checks run in a fixed order. The first failure shows its toast and returns before
        // any loading indicator or request.
        if (TextUtils.isEmpty(contactName)) {
            AppUtils.showToast(activity, "请输入名字");
            return;
        }

        if (TextUtils.isEmpty(contactPhone)) {
            AppUtils.showToast(activity, "请输入电话");
            return;
        }

        if (TextUtils.isEmpty(proviceStr)) {
            AppUtils.showToast(activity, "请选择地址");
            return;
        }

        if (TextUtils.isEmpty(doorNumber)) {
            AppUtils.showToast(activity, "请输入门牌号");
            return;
        }

        if (TextUtils.isEmpty(label)) {
            AppUtils.showToast(activity, "请设置标签");
            return;
        }
        // The switch's current state overrides whatever isDefault was loaded with.
        if (sbDefalut.isChecked()) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }
        // Hidden in onResult once the presenter responds.
        showLoading();
        if (!isPopMode) {
            // In address mode only "1" edits, using serverAddressNo and cauNo. Any other type
            // adds.
            if ("1".equals(editType)) {
                ((AddressPresenter) presenter).updateAccountAddress(shortAddress, areaCode, cauNo, serverAddressNo, doorNumber,
                        gender, isDefault, isDeleted, label, latitude, longitude, contactName, contactPhone, fullAddress);
            } else {
                ((AddressPresenter) presenter).addJjrAddress(shortAddress, areaCode, doorNumber,
                        gender, isDefault, label, latitude, longitude, contactName, contactPhone, fullAddress);
            }
        } else {
            // In contact mode too only "1" edits, the contact identified by addressId. Any other
            // type adds.
            if (!"1".equals(editType)) {
                ((AddressPresenter) presenter).addSjrAddress(doorNumber, shortAddress, areaCode, gender, isDefault, label, latitude, longitude, contactName, contactPhone);
            } else {
                ((AddressPresenter) presenter).updateSjrAddress(addressId, doorNumber, shortAddress, areaCode, gender,
                        isDefault, label, latitude, longitude, contactName, contactPhone);
            }
        }
    }

    private void showCityPicker() {
        try {
            // Any earlier popup is dismissed and dropped, so only one picker exists. The wheel
            // fields then point at the new popup's wheels.
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                popupWindow = null;
            }

            final View view = LayoutInflater.from(activity).inflate(R.layout.pickerview_custom_options, null);
            // The final true makes the popup focusable, so it takes touches and can close when
            // tapped outside.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(view);
            TextView mTvTitle = (TextView) view.findViewById(R.id.title_txt);
            LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
            LinearLayout ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
            RecyclerView rcv_hot_city = (RecyclerView) view.findViewById(R.id.rcv_hot_city);
            provinceWheel = (WheelView) view.findViewById(R.id.options1);
            cityWheel = (WheelView) view.findViewById(R.id.options2);
            areaWheel = (WheelView) view.findViewById(R.id.options3);

            mTvTitle.setVisibility(View.GONE);
            // The city and area wheels start with the lists for the current province and city
            // names, so those names must be keys the loader produced.
            provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this, provinceNames));
            cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, cityAreasMap.get(province)));
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(this, areaNamesMap.get(city)));

            // Turns the current names back into wheel positions. The loops do not break, so if a
            // name repeats, the last match wins. A name not found leaves that position at its
            // previous value.
            for (int i = 0; i < provinceNames.length; i++) {//省的索引
                String provinceName = provinceNames[i];
                if (province.equals(provinceName)) {
                    provinceIndex = i;
                    String[] cityNames = cityAreasMap.get(provinceName);
                    for (int j = 0; j < cityNames.length; j++) {//市的索引
                        String cityName = cityNames[j];
                        if (cityName.equals(city)) {
                            cityIndex = j;
                            String[] areaNames = areaNamesMap.get(cityName);
                            for (int k = 0; k < areaNames.length; k++) {//区的索引
                                if (area.equals(areaNames[k])) {
                                    areaIndex = k;
                                }
                            }
                        }
                    }
                }
            }

            // Recomputes areaCode for the current city and area. It stays unchanged if the joined
            // key, such as "南宁市兴宁区", is absent.
            if (!TextUtils.isEmpty(area)) {
                for (Map.Entry<String, String> entry : areaCodeMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if ((city + area).equals(key)) {
                        areaCode = value;
                        break;
                    }
                }
            }

            //初始状态
            provinceWheel.setCurrentItem(provinceIndex);
            cityWheel.setCurrentItem(cityIndex);
            areaWheel.setCurrentItem(areaIndex);

            // Each wheel shows five rows.
            provinceWheel.setVisibleItems(5);
            cityWheel.setVisibleItems(5);
            areaWheel.setVisibleItems(5);

            // Only the province and city wheels report changes. The area wheel's position is read
            // when the user taps finish.
            provinceWheel.addChangingListener(this);
            cityWheel.addChangingListener(this);
            popupWindow.showAtLocation(activityAddAddress, Gravity.BOTTOM, 0, 0);
            // Dims the activity behind the popup. The dismiss listener restores full opacity for
            // cancel, finish and an outside tap alike.
            AppUtils.setBackgroundAlpha(activity, 0.5f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AppUtils.setBackgroundAlpha(activity, 1.0f);
                }
            });

            HotCityAdapter hotCityAdapter = new HotCityAdapter(R.layout.adapter_hot_city_layout, cityList);
            // Hot cities are shown in a four-column grid backed by cityList.
            rcv_hot_city.setLayoutManager(new GridLayoutManager(activity, 4));
            rcv_hot_city.setAdapter(hotCityAdapter);
            hotCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_item:
                            // Exactly one entry, the tapped one, becomes selected. Its stored
                            // positions come from the load loops, so they index straight into
                            // provinceNames and the two maps.
                            for (int i = 0; i < cityList.size(); i++) {
                                CityListBean bean = cityList.get(i);
                                if (i == position) {
                                    bean.setSelect(true);
                                    provinceIndex = bean.getProvinceLevel();
                                    province = bean.getProvinceName();
                                    cityIndex = bean.getCityLevel();
                                    city = bean.getCityName();

                                    // The city and area lists are refilled before setCurrentItem,
                                    // so the positions exist in the new lists. The area always
                                    // restarts at its first entry.
                                    cityWheel.setViewAdapter(new ArrayWheelAdapter<>(AddAddressActivity.this, cityAreasMap.get(province)));
                                    areaWheel.setViewAdapter(new ArrayWheelAdapter<>(AddAddressActivity.this, areaNamesMap.get(city)));

                                    areaIndex = 0;
                                    //初始状态
                                    provinceWheel.setCurrentItem(provinceIndex);
                                    cityWheel.setCurrentItem(cityIndex);
                                    areaWheel.setCurrentItem(areaIndex);
                                } else {
                                    bean.setSelect(false);
                                }
                            }
                            // Hands the updated list back to the grid so the selection marks
                            // redraw.
                            hotCityAdapter.setNewData(cityList);
                            break;
                    }
                }
            });
            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            ll_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Reads the wheel positions rather than the fields, so whatever the user
                    // scrolled to is what gets committed.
                    int provinceWhellIndex = provinceWheel.getCurrentItem();
                    String provinceName = provinceNames[provinceWhellIndex];
                    int cityWhellIndex = cityWheel.getCurrentItem();
                    String cityName = cityAreasMap.get(provinceName)[cityWhellIndex];
                    int areaWhellIndex = areaWheel.getCurrentItem();

                    provinceIndex = provinceWhellIndex;
                    province = provinceName;
                    cityIndex = cityWhellIndex;
                    city = cityName;
                    areaIndex = areaWhellIndex;

                    // area and areaCode change only when the joined key exists in areaCodeMap.
                    // Otherwise they keep their previous values while the caption below still
                    // shows the wheel's district.
                    for (Map.Entry<String, String> entry : areaCodeMap.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        String areaName = areaNamesMap.get(cityName)[areaWhellIndex];
                        if ((city + areaName).equals(key)) {
                            areaCode = value;
                            area = areaName;
                            break;
                        }
                    }
                    Log.e(tag, "onClick: " + province);
                    // The caption is the three names joined, for example "广西壮族自治区南宁市兴宁区".
                    // saveAddress checks this text.
                    String proviceStr = provinceNames[provinceWhellIndex] + cityName + areaNamesMap.get(cityName)[areaWhellIndex];
                    tvTitleAddress.setText(proviceStr);
                    // Clears the detail field so a door number from the previously chosen region
                    // is not saved with the new one.
                    etDetailAddress.setText("");
                }
            });
        } catch (Exception e) {
            // Any failure while building the picker is printed, and the popup may not appear.
            e.printStackTrace();
        }
    }

    private void loadCityData() {
        cityAreasMap = new HashMap<>();
        areaNamesMap = new HashMap<>();
        try {
            // Reads the whole asset into one buffer sized by available() and decodes it as UTF-8.
            InputStream is = getAssets().open("city.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "utf-8");

            // Expects an array of provinces. Each has a name and an areaList of cities, and each
            // city has a name and an areaList of districts with name and code.
            JSONArray array = new JSONArray(json);
            //省的名字集合
            provinceNames = new String[array.length()];
            for (int i = 0; i < provinceNames.length; i++) {
                JSONObject object = array.getJSONObject(i);
                //省的名字
                provinceNames[i] = object.getString("name");
                //市的JSONArray
                JSONArray areaList = object.getJSONArray("areaList");
                //市的名字集合
                String[] cityNames = new String[areaList.length()];

                for (int j = 0; j < areaList.length(); j++) {
                    //市的JsonObject
                    JSONObject item = areaList.getJSONObject(j);
                    //市的名字
                    cityNames[j] = item.getString("name");
                    // A city entry whose name contains 辖区 takes its province's name instead. The
                    // maps and the hot-city list then use the province name as that city's key.
                    if (cityNames[j].contains("辖区")) {
                        cityNames[j] = provinceNames[i];
                    }
                    // A city whose name contains any of these eight names is added to the hot-city
                    // grid, with its province position i and city position j.
                    if (cityNames[j].contains("北京") || cityNames[j].contains("上海")
                            || cityNames[j].contains("广州") || cityNames[j].contains("深圳")
                            || cityNames[j].contains("东莞") || cityNames[j].contains("杭州")
                            || cityNames[j].contains("成都") || cityNames[j].contains("南京")) {
                        cityList.add(new CityListBean(provinceNames[i], i, cityNames[j], j, false));
                    }

                    //区的JSONArray
                    JSONArray cArea = item.getJSONArray("areaList");
                    //区的名字
                    String[] areaNames = new String[cArea.length()];

                    for (int k = 0; k < cArea.length(); k++) {
                        //区的JsonObject
                        JSONObject items = (JSONObject) cArea.get(k);
                        //区的名字
                        areaNames[k] = items.getString("name");

                        //区的编号
                        String code = items.getString("code");
                        // For example, city "南宁市" and district "兴宁区" store their code under
                        // "南宁市兴宁区", the key that the picker looks up.
                        areaCodeMap.put(cityNames[j] + areaNames[k], code);
                    }
                    // areaNamesMap and cityAreasMap are filled per city and per province. A parse
                    // error partway leaves earlier entries in place and later ones missing.
                    areaNamesMap.put(cityNames[j], areaNames);
                }
                cityAreasMap.put(provinceNames[i], cityNames);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void selectWorkLabel() {
        // The label is taken from the button text, so it reads "客户" in pop mode and the layout
        // text otherwise.
        label = tvLabelWork.getText().toString();
        tvLabelFamily.setBackgroundResource(R.drawable.shape_no_select_blue_bg);
        tvLabelCompany.setBackgroundResource(R.drawable.shape_no_select_blue_bg);
        tvLabelWork.setBackgroundResource(R.drawable.shape_blue_bg_10);
        tvLabelFamily.setTextColor(getResources().getColor(R.color.gray_color_666));
        tvLabelCompany.setTextColor(getResources().getColor(R.color.gray_color_666));
        tvLabelWork.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        // The pop-mode client tag gets its own background and text color. The other mode keeps the
        // blue selected style.
        if (label.equals("客户")) {
            tvLabelWork.setBackgroundResource(R.drawable.shape_customer_select_bg_i);
            tvLabelWork.setTextColor(getResources().getColor(R.color.bule_ii));
        } else {
            tvLabelWork.setBackgroundResource(R.drawable.shape_blue_bg_10);
            tvLabelWork.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        }
    }

    private void selectCompanyLabel() {
        label = tvLabelCompany.getText().toString();
        tvLabelFamily.setBackgroundResource(R.drawable.shape_no_select_blue_bg);
        // The company or friend tag uses its own selected background and color in both modes.
        tvLabelCompany.setBackgroundResource(R.drawable.shape_company_select_bg);
        tvLabelWork.setBackgroundResource(R.drawable.shape_no_select_blue_bg);

        tvLabelFamily.setTextColor(getResources().getColor(R.color.gray_color_666));
        tvLabelCompany.setTextColor(getResources().getColor(R.color.company_color_97));
        tvLabelWork.setTextColor(getResources().getColor(R.color.gray_color_666));
    }

    private void selectFamilyLabel() {
        label = tvLabelFamily.getText().toString();
        tvLabelFamily.setBackgroundResource(R.drawable.shape_blue_bg_10);
        tvLabelCompany.setBackgroundResource(R.drawable.shape_no_select_blue_bg);
        tvLabelWork.setBackgroundResource(R.drawable.shape_no_select_blue_bg);

        tvLabelFamily.setTextColor(getResources().getColor(R.color.theme_bule_color_i));
        tvLabelCompany.setTextColor(getResources().getColor(R.color.gray_color_666));
        tvLabelWork.setTextColor(getResources().getColor(R.color.gray_color_666));
    }

    private void setGenderStyle(int nanBg, int nvBg, int nanColor, int nvColor) {
        // The arguments are tvNan's background, tvNv's background, tvNan's color and tvNv's color.
        // Callers highlight tvNan for gender "0" and tvNv for "1".
        tvNan.setBackgroundResource(nanBg);
        tvNv.setBackgroundResource(nvBg);
        tvNan.setTextColor(nanColor);
        tvNv.setTextColor(nvColor);
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Order matters here: updateCityWheel refills the city wheel for the new province and sets
        // it to 0, so it must run before updateAreaWheel, which reads that city list to refill the
        // area wheel.
        if (wheel == provinceWheel) {
            updateCityWheel();
            updateAreaWheel();
        } else if (wheel == cityWheel) {
            updateAreaWheel();
        }
    }

    private void updateAreaWheel() {
        // Reads both current positions to find the city name, refills the area wheel with that
        // city's districts and resets it to the first one.
        int cityWhellIndex = cityWheel.getCurrentItem();
        int provinceWhellIndex = provinceWheel.getCurrentItem();
        String provinceName = provinceNames[provinceWhellIndex];
        String cityName = cityAreasMap.get(provinceName)[cityWhellIndex];
        String[] areaNames = areaNamesMap.get(cityName);
        areaWheel.setViewAdapter(new ArrayWheelAdapter<>(this, areaNames));
        areaWheel.setCurrentItem(0);
    }

    /**
     * 滑动省的时候，市对应的更新
     */
    private void updateCityWheel() {
        // Refills the city wheel for the province now under the wheel and resets it to the first
        // city.
        int provinceWhellIndex = provinceWheel.getCurrentItem();
        String provinceName = provinceNames[provinceWhellIndex];
        String[] cityNames = cityAreasMap.get(provinceName);
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, cityNames));
        cityWheel.setCurrentItem(0);
        // If that first city differs from the committed city, every hot-city entry is unmarked.
        // The grid redraws them on its next setNewData.
        if (!cityNames[0].equals(city)) {
            for (int i = 0; i < cityList.size(); i++) {
                cityList.get(i).setSelect(false);
            }
        }
    }

    @Override
    public void onResult(String message, String resultCode) {
        // The loading indicator from save or delete is always hidden and the presenter's message
        // always shown.
        hideLoading();
        AppUtils.showToast(activity, message);
        // Only result code "0" counts as success. It posts a RefreshEvent carrying the mode and
        // closes the screen, while any other code keeps the form open.
        if ("0".equals(resultCode)) {
            EventBus.getDefault().post(new RefreshEvent(isPopMode));
            finish();
        }
    }
}
