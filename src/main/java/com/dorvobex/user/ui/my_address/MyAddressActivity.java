/*
 * Shows the user's saved addresses in a vertical list and opens the add or edit screen. Each
 * onResume shows a loading indicator and asks MyAddressPresenter for the list, using the session
 * area code. The presenter then calls back showAddressList with the JSON array, or showError.
 * showAddressList refills addressList, the same list instance the adapter was built on. A row's
 * edit icon copies that row into a BaseJjrAddressBean and passes it to AddAddressActivity. Because
 * loading runs in onResume, coming back from that screen reloads the list.
 */
package com.dorvobex.user.ui.my_address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvobex.user.R;
import com.dorvobex.user.data.UserSession;
import com.dorvobex.user.bean.JjrAddressBean;
import com.dorvobex.user.bean.BaseJjrAddressBean;
import com.dorvobex.user.ui.adapter.AddressAdapter;
import com.dorvobex.user.ui.address.AddAddressActivity;
import com.dorvobex.user.ui.base.BaseActivity;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @name 我的地址
 */
public class MyAddressActivity extends BaseActivity implements MyAddressView {

    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.activity_my_address)
    LinearLayout activityMyAddress;
    /**
     * Built in initView over addressList; the finally block of showAddressList uses it, so it must
     * exist before any list result arrives.
     */
    private AddressAdapter addressAdapter;
    /**
     * Read once in initView; every later onResume reuses this value.
     */
    private String sessionAreaCode;
    /**
     * Starts at -1; showAddressList sets it to 0 whenever the response holds at least one entry.
     */
    private int defaultPosition = -1;
    /**
     * Shared by reference with addressAdapter: showAddressList clears and refills this instance,
     * and the edit handler indexes it by adapter position, so both must keep the same order.
     */
    private List<JjrAddressBean> addressList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The casts of presenter to MyAddressPresenter in onResume rely on createPresenter returning
     * this type.
     */
    public MyAddressPresenter newPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("我的地址");
        // Sent as the "areaCode" request parameter.
        sessionAreaCode = UserSession.getAreaCode();
        //初始化RCV
        addressAdapter = new AddressAdapter(activity, R.layout.adapter_pop_address_layout, addressList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvAddress.setLayoutManager(linearLayoutManager);
        rcvAddress.setAdapter(addressAdapter);
        //item点击事件
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:

                        break;
                    case R.id.iv_editxt://编辑

                        // position comes from the adapter, which was built on addressList, so it
                        // indexes the same entry the user tapped.
                        JjrAddressBean jjrAddressBean = addressList.get(position);
                        String cuaNo = jjrAddressBean.getCuaNo();
                        String cauNo = jjrAddressBean.getCauNo();
                        String areaCode = jjrAddressBean.getAreaCode();
                        String abbreviation = jjrAddressBean.getAbbreviation();
                        String lat = jjrAddressBean.getLat();//纬度
                        String lng = jjrAddressBean.getLng();//经度
                        String addressPosition = jjrAddressBean.getPosition();//地址描述
                        String door = jjrAddressBean.getDoor();//门牌号
                        String label = jjrAddressBean.getLabel();//地址标签
                        String gender = jjrAddressBean.getGender();//性别
                        String name = jjrAddressBean.getName();//姓名
                        String phone = jjrAddressBean.getPhone();//手机号码
                        String isDefault = jjrAddressBean.getIsDefault();//是否设置为默认地址
                        String isDeleted = jjrAddressBean.getIsDeleted();//是否删除
                        String province = jjrAddressBean.getProvince();//省份
                        String city = jjrAddressBean.getCity();//城市
                        String area = jjrAddressBean.getArea();//地区
                        // The seventeen values are passed in the same order that showAddressList
                        // reads them from JSON.
                        BaseJjrAddressBean editBean = new BaseJjrAddressBean(
                                cuaNo, cauNo, areaCode, abbreviation, lat, lng, addressPosition, door, label, gender, name, phone, isDefault, isDeleted, province, city, area);
                        // Type "1" goes with the row's address and shouPop false; the add button
                        // sends type "2" and no address. The extra keys are spelled exactly as the
                        // other screen must read them.
                        startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", "1").putExtra("address", editBean).putExtra("shouPop", false));

                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on the first resume after initView and on each return from AddAddressActivity, so saved
     * changes appear without a result callback. The loading indicator is hidden again in
     * showAddressList or showError.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        ((MyAddressPresenter) presenter).loadAddressList(sessionAreaCode);
    }

    //展示地址列表
    @Override
    public void showAddressList(JSONArray dataArray) {

        try {
            hideLoading();
            // getString throws JSONException when a key is missing. That ends the loop and keeps
            // the entries added so far, which the adapter is still given to show.
            int count = dataArray.length();
            if (addressList != null)
                addressList.clear();
            // With an empty array the list stays cleared, and the finally block gives the adapter
            // an empty list.
            if (count > 0) {

                defaultPosition = 0;
                for (int i = 0; i < count; i++) {

                    // An element that is not a JSON object throws ClassCastException here, which
                    // the catch below handles like a missing key.
                    JSONObject data = (JSONObject) dataArray.get(i);

                    String cuaNo = data.getString("cuaNo");
                    String cauNo = data.getString("cauNo");
                    String areaCode = data.getString("areaCode");
                    String abbreviation = data.getString("abbreviation");
                    String lat = data.getString("lat");//纬度
                    String lng = data.getString("lng");//经度
                    String position = data.getString("position");//地址描述
                    String door = data.getString("door");//门牌号
                    String label = data.getString("label");//地址标签
                    String gender = data.getString("gender");//性别
                    String name = data.getString("name");//姓名
                    String phone = data.getString("phone");//手机号码
                    String isDefault = data.getString("isDefault");//是否设置为默认地址
                    String isDeleted = data.getString("isDeleted");//是否删除
                    String province = data.getString("province");//省份
                    String city = data.getString("city");//城市
                    String area = data.getString("area");//地区
                    // The last argument compares isDefault with "1": for example "1" gives true,
                    // while "0" or "true" give false.
                    JjrAddressBean jjrAddressBean = new JjrAddressBean(cuaNo, cauNo, areaCode, abbreviation, lat, lng, position, door,
                            label, gender, name, phone, isDefault, isDeleted, province, city, area, isDefault.equals("1"));
                    addressList.add(jjrAddressBean);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after both a full and a partial parse, so the adapter always receives whatever
            // addressList holds at that point.
            addressAdapter.setNewData(addressList);
            addressAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError(String error, String codeStr) {
        hideLoading();
        AppUtils.showToast(activity, error);
        if (AppUtils.checkCode(activity, codeStr))
            return;
    }

    /**
     * Four views are bound to this handler, but only ll_add_address and back_view have a case;
     * taps on tv_right and ll_top match no case.
     */
    @OnClick({R.id.back_view, R.id.tv_right, R.id.ll_top, R.id.ll_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                // Type "2" is sent with no address extra, unlike the edit path.
                startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", "2"));
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }
}
