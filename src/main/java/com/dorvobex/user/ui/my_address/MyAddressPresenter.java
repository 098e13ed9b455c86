/*
 * Fetches the user's address list from the server and passes the result to its MyAddressView.
 * loadAddressList sends a GET with areaCode. A body with code "0" sends its data array to
 * showAddressList, and any other code sends msg and code to showError. A network error or an
 * unreadable body sends "请求失败" with code "-1".
 */
package com.dorvobex.user.ui.my_address;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAddressPresenter extends BasePresenter<MyAddressView> {
    /**
     * Log tag passed to AppUtils.log.
     */
    private String tag = "IMyAddressPersenter";

    /**
     * @name 获取地址列表
     */
    public void loadAddressList(String areaCode) {
        // tag(this) labels the request with this presenter so OkGo can cancel it by that tag; the
        // callbacks run later, after the request completes.
        OkGo.<String>get("https://api.example/address/list")
                .tag(this)
                .params("areaCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            AppUtils.log(tag, "onSuccess: " + response.body().toString());
                            // The body must be a JSON object with string "msg" and "code". Missing
                            // either throws, and the view is told the request failed.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String msg = jsonObject.getString("msg");
                            String codeStr = jsonObject.getString("code");
                            // Only the exact string "0" is success; for example "200" goes to
                            // showError with the server's msg.
                            if (codeStr.equals("0")) {
                                // A missing or non-array data field throws here, so the catch
                                // replaces the server's msg with the generic failure text.
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                view.showAddressList(dataArray);
                            } else {
                                view.showError(msg, codeStr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showError("请求失败", "-1");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super runs the callback's default error handling first; the text and
                        // "-1" are the same as on the parse-failure path.
                        super.onError(response);
                        view.showError("请求失败", "-1");
                    }
                });

    }

}
