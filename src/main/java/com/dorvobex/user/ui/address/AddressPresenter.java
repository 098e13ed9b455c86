package com.dorvobex.user.ui.address;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dorvobex.user.bean.AccountUpdateAddress;
import com.dorvobex.user.bean.AddJjrAddress;
import com.dorvobex.user.bean.AddSjrBean;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Sends address create, update and delete requests and reports each server reply through
 * view.onResult(msg, code). Every request is tagged with this presenter so the requests can be
 * cancelled together by tag.
 */
public class AddressPresenter extends BasePresenter<AddressView> {
    private String tag = "IAddAddressPersenter";


    public void updateAccountAddress(String userId, String number, String name,
                                     String city, String area, String address,
                                     String addressDetail, String isDefault,
                                     String phone, String pTitle, String cityTitle,
                                     String areaTitle, String provice, String cCode) {
        // Gson leaves null fields out of the JSON body by default, so null arguments are absent
        // rather than sent as null.
        AccountUpdateAddress address1 = new AccountUpdateAddress(userId, number, name,
                city, area, address, addressDetail, isDefault,
                phone, pTitle, cityTitle,
                areaTitle, provice, cCode);

        String str = new Gson().toJson(address1);
        Log.e(tag, "getEditJjrAddress: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        PutRequest<String> request = OkGo.<String>put("https://api.courier.example/address")
                .tag(this)
                .upRequestBody(body);
        // The PUT updates an address at the same path that addJjrAddress posts to.
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply must be JSON with "msg" and "code". A parse failure is only printed,
                // and the view receives nothing.
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.onResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure is reported as code "-1".
                super.onError(response);
                view.onResult("请求失败", "-1");
            }
        });
    }

    public void deleteAddress(String addressId) {
        DeleteRequest<String> request = OkGo.<String>delete("https://api.courier.example/address/" + addressId)
                .tag(this);
        // A transport failure is reported as code "-1", as for the update.
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.onResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (view != null) {
                    view.onResult("请求失败", "-1");
                }
            }
        });
    }

    public void deleteExpressAddress(String addressId) {
        // Same as deleteAddress, but on the express address path.
        DeleteRequest<String> request = OkGo.<String>delete("https://api.courier.example/express/address/" + addressId)
                .tag(this);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.onResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (view != null) {
                    view.onResult("请求失败", "-1");
                }
            }
        });
    }

    /**
     * 添加寄件人地址
     */
    public void addJjrAddress(final String userId, final String number, final String name,
                              final String city, final String area, final String address,
                              final String addressDetail, final String isDefault,
                              final String phone, final String pTitle, final String province) {
        // POSTs a new sender address. There is no failure callback, so errors never reach the
        // view.
        AddJjrAddress jjrAddress = new AddJjrAddress(userId, number, name, city, area, address,
                addressDetail, isDefault, phone, pTitle, province);
        String str = new Gson().toJson(jjrAddress);
        AppUtils.log(tag, "addJjrAddrss: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        PostRequest<String> request = OkGo.<String>post("https://api.courier.example/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.onResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 新增收件人
     */
    public void addSjrAddress(final String userId, final String userName, final String phone,
                              final String pTitle, final String city, final String area,
                              final String address, final String addressDetail, final String isDefault,
                              final String province) {
        // An empty addressId marks this as a create. A failure is reported as code "-10".
        AddSjrBean jjrAddress = new AddSjrBean("", userId, userName, phone,
                pTitle, city, area, address,
                addressDetail, isDefault,
                province);
        String str = new Gson().toJson(jjrAddress);
        Log.e(tag, "addJjrAddrss: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        PostRequest<String> request = OkGo.<String>post("https://api.courier.example/express/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.onResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.onResult("新增失败", "-10");
            }
        });
    }

    /**
     * 编辑收件人
     */
    public void updateSjrAddress(final String addressId, final String userId, final String userName,
                                 final String phone,
                                 final String pTitle, final String city, final String area,
                                 final String address, final String addressDetail, final String isDefault,
                                 final String province) {
        // Uses the same bean as addSjrAddress with a real id, sent with PUT. There is no failure
        // callback.
        AddSjrBean jjrAddress = new AddSjrBean(addressId, userId, userName, phone,
                pTitle, city, area, address,
                addressDetail, isDefault,
                province);
        String str = new Gson().toJson(jjrAddress);
        Log.e(tag, "addJjrAddrss: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        PutRequest<String> request = OkGo.<String>put("https://api.courier.example/express/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.onResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
