/*
 * Sends create, update and delete requests for two kinds of address through OkGo and passes each
 * server reply to the attached AddressView. The create and update methods build a bean from their
 * string arguments, serialize it with Gson and send it as a JSON body, while the delete methods
 * put the id in the URL path. Every success callback parses the body as a JSON object and forwards
 * its "msg" and "code" strings to view.onResult; a body that does not parse, or lacks either key,
 * is only printed. Each request is tagged with the presenter instance, the key OkGo uses to cancel
 * requests by tag.
 */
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
import com.lzy.okgo.callback.StringCallback;

public class AddressPresenter extends BasePresenter<AddressView> {
    /**
     * Log tag used by every log call in this presenter.
     */
    private String tag = "IAddAddressPersenter";


    /**
     * Sends a PUT with the account address, including isDeleted and both cauNo and cuaNo as given.
     */
    public void updateAccountAddress(String abbreviation, String areaCode, String cauNo,
                                     String cuaNo, String door, String gender,
                                     String isDefault, String isDeleted,
                                     String label, String lat, String lng,
                                     String name, String phone, String position) {
        // The fourteen values go positionally into the AccountUpdateAddress constructor, so their
        // order here must match its parameter order.
        AccountUpdateAddress address = new AccountUpdateAddress(abbreviation, areaCode, cauNo,
                cuaNo, door, gender, isDefault, isDeleted,
                label, lat, lng,
                name, phone, position);

        // The JSON key names come from the fields of the bean class, not from the parameter names
        // of this method.
        String str = new Gson().toJson(address);
        Log.e(tag, "getEditJjrAddress: 请求的数据：" + str);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        // PUT on the same path that addJjrAddress POSTs to; only the HTTP method tells an update
        // from a create there.
        PutRequest<String> request = OkGo.<String>put("https://api.courier.example/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(tag, "onSuccess: " + response.body().toString());
                    // JSONObject.getString throws when "msg" or "code" is missing, so the catch
                    // below skips view.onResult. A numeric code is turned into text: a body of
                    // {"msg":"ok","code":200} gives onResult("ok", "200").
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
                // A failed request reports a fixed message with code "-1" instead of a server
                // code.
                view.onResult("请求失败", "-1");
            }
        });
    }

    /**
     * Sends a DELETE with no body and the id appended as the last path segment; for example, id
     * "42" ends the path in "/42".
     */
    public void deleteAddress(String addressId) {
        DeleteRequest<String> request = OkGo.<String>delete("https://api.courier.example/address/" + addressId)
                .tag(this);
        // A transport failure is reported as code "-1", as for the update.
        request.execute(new StringCallback() {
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
                // Skips the report when no view is attached by the time the failure arrives.
                if (view != null) {
                    view.onResult("请求失败", "-1");
                }
            }
        });
    }

    /**
     * Works the same way as deleteAddress, but against the express address path that addSjrAddress
     * and updateSjrAddress also use.
     */
    public void deleteExpressAddress(String addressId) {
        DeleteRequest<String> request = OkGo.<String>delete("https://api.courier.example/express/address/" + addressId)
                .tag(this);
        request.execute(new StringCallback() {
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
    public void addJjrAddress(final String abbreviation, final String areaCode, final String door,
                              final String gender, final String isDefault, final String label,
                              final String lat, final String lng,
                              final String name, final String phone, final String position) {
        // Unlike the update, the body carries no id, isDeleted, cauNo or cuaNo; only these eleven
        // values are passed positionally.
        AddJjrAddress jjrAddress = new AddJjrAddress(abbreviation, areaCode, door, gender, isDefault, label,
                lat, lng, name, phone, position);
        String str = new Gson().toJson(jjrAddress);
        AppUtils.log(tag, "addJjrAddrss: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        // POST on the same path that updateAccountAddress sends its PUT to.
        PostRequest<String> request = OkGo.<String>post("https://api.courier.example/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new StringCallback() {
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
    public void addSjrAddress(final String address, final String addressShort, final String areaCode,
                              final String gender, final String isCommonly, final String label,
                              final String lat, final String lng, final String name,
                              final String phone) {
        // Passes an empty string in the first position, where updateSjrAddress passes the existing
        // id; the other ten values match the edit request.
        AddSjrBean sjrAddress = new AddSjrBean("", address, addressShort, areaCode,
                gender, isCommonly, label, lat,
                lng, name,
                phone);
        String str = new Gson().toJson(sjrAddress);
        Log.e(tag, "addJjrAddrss: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        // POST on the express address path, the same base path that deleteExpressAddress appends
        // an id to.
        PostRequest<String> request = OkGo.<String>post("https://api.courier.example/express/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new StringCallback() {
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
                // Uses its own message and code "-10" here, rather than the "-1" reported by the
                // update and delete handlers.
                view.onResult("新增失败", "-10");
            }
        });
    }

    /**
     * 编辑收件人
     */
    public void updateSjrAddress(final String addressId, final String address, final String addressShort,
                                 final String areaCode,
                                 final String gender, final String isCommonly, final String label,
                                 final String lat, final String lng, final String name,
                                 final String phone) {
        // Builds the same bean as addSjrAddress, but with addressId first, and sends it with PUT
        // instead of POST to the same path.
        AddSjrBean sjrAddress = new AddSjrBean(addressId, address, addressShort, areaCode,
                gender, isCommonly, label, lat,
                lng, name,
                phone);
        String str = new Gson().toJson(sjrAddress);
        Log.e(tag, "addJjrAddrss: 请求的数据：" + str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);

        PutRequest<String> request = OkGo.<String>put("https://api.courier.example/express/address")
                .tag(this)
                .upRequestBody(body);
        request.execute(new StringCallback() {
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
