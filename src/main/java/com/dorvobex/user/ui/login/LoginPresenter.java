/*
 * Sends a phone and password login as a POST with form parameters and reports the outcome to the
 * attached LoginView. The body is parsed as JSON. A code of "0" takes app_token from the data
 * object and calls onLoginSuccess, and any other code passes the server's msg and code to
 * onLoginFailed. Parse errors and network errors both give onLoginFailed with code "-1".
 */
package com.dorvobex.user.ui.login;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.dorvobex.user.ui.base.BasePresenter;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {
    public void login(String phone, String password) {
        // Tagging the request with this presenter lets OkGo cancel it by tag.
        PostRequest request = OkGo.post("https://app.example/auth/phone/test").
                tag(this).
                params("phone", phone).
                params("pwd", password).
                headers("Authorization", "");


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> data) {
                try {
                    // A missing msg, code, data or app_token makes the getter throw, and the catch
                    // below handles it.
                    JSONObject json = new JSONObject(data.body().toString());
                    String message = json.getString("msg");//回馈参数
                    String code = json.getString("code");//回馈参数

                    if (code.equals("0")) {
                        JSONObject data_json = json.getJSONObject("data");
                        String app_token = data_json.getString("app_token");

                        // The phone passed back is the argument given to login, captured by this
                        // callback.
                        view.onLoginSuccess(app_token, phone);
                    } else {
                        view.onLoginFailed(message, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onLoginFailed("请求失败", "-1");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures report the same message and "-1" code as parse failures, so the
                // view cannot tell them apart.
                view.onLoginFailed("请求失败", "-1");
            }
        });
    }
}
