/*
 * Sends one profile field update as a JSON PUT and reports the result to the attached MyInfoView.
 * The view gets the server's msg and code, or a fixed failure message with code "-1". A reply that
 * fails to parse is only printed, and the view gets no callback.
 */
package com.dorvobex.user.ui.my_information;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.dorvobex.user.bean.AvatarBean;
import com.dorvobex.user.bean.BirthdayBean;
import com.dorvobex.user.bean.ContactPhoneBean;
import com.dorvobex.user.bean.NameBean;
import com.dorvobex.user.bean.SexBean;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/***********************************************************************************************
 *                                                                                             *
 * Description: 用户个人信息相关操作逻辑                                                              *
 *                                                                                             *
 **********************************************************************************************/

public class MyInfoPresenter extends BasePresenter<MyInfoView> {

    private String logTag = "IUpdateMyInfoPersenter";

    /**
     * 更新个人信息接口
     */
    public void updateMyInfo(String avatar, String birthday, String contactPhone, String name, String sex) {
        // Each non-empty argument overwrites json, so only the last non-empty one is sent, in the
        // order avatar, birthday, contactPhone, name, sex. For example, passing both name "X" and
        // sex "1" sends only the SexBean JSON. If every argument is null or empty, the body is an
        // empty string.
        String json = "";
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(avatar)) {
            AvatarBean avatarBean = new AvatarBean(avatar);
            json = gson.toJson(avatarBean);
        }
        if (!TextUtils.isEmpty(birthday)) {
            BirthdayBean birthdayBean = new BirthdayBean(birthday);
            json = gson.toJson(birthdayBean);
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            ContactPhoneBean contactPhoneBean = new ContactPhoneBean(contactPhone);
            json = gson.toJson(contactPhoneBean);
        }
        if (!TextUtils.isEmpty(name)) {
            NameBean nameBean = new NameBean(name);
            json = gson.toJson(nameBean);
        }
        if (!TextUtils.isEmpty(sex)) {
            SexBean sexBean = new SexBean(sex);
            json = gson.toJson(sexBean);
        }
        AppUtils.log(logTag, "上传的数据：" + json);
        // 添加参数要使用RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        // This is the same URL and method that AvatarPresenter.uploadAvatar uses, tagged with this
        // presenter so OkGo can cancel it by tag.
        PutRequest<String> putRequest = OkGo.<String>put("https://backend.example/appUser")
                .tag(this)
                .upRequestBody(body);

        putRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AppUtils.log(logTag, "onSuccess: " + response.body().toString());
                    // A body that is not JSON, or that lacks msg or code, throws into the catch
                    // below. getString also accepts a numeric code and turns 0 into "0", so the
                    // view always receives the code as text.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    view.showResult(msg, code);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // The fixed code "-1" is reported for every onError outcome, whatever the response
                // held.
                view.showResult("请求失败", "-1");
            }
        });
    }

}
