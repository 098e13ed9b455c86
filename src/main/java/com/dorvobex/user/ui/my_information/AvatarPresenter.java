/*
 * Sends the profile-picture requests and reports each outcome to the attached AvatarView.
 * uploadAvatar sends the avatar value as JSON in a PUT, and uploadFiles posts local files as one
 * multipart batch. Both tag the request with this presenter and read msg and code from the JSON
 * reply. A failed request gives the view a fixed failure message with code "-1". A reply that
 * cannot be parsed is only printed, and the view gets no callback.
 */
package com.dorvobex.user.ui.my_information;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dorvobex.user.bean.AvatarBean;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/***********************************************************************************************
 *                                                                                             *
 * Description: 用户头像相关操作逻辑                                                                 *
 *                                                                                             *
 **********************************************************************************************/

public class AvatarPresenter extends BasePresenter<AvatarView> {

    /**
     * MyInfoPresenter uses the same tag, so log lines from both presenters appear under one name.
     */
    private String logTag = "IUpdateMyInfoPersenter";

    /**
     * 上传头像路径
     *
     * @param avatar 头像地址
     */
    public void uploadAvatar(String avatar) {
        // When avatar is null or empty, json stays an empty string and the PUT is still sent with
        // an empty body.
        String json = "";
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(avatar)) {
            AvatarBean avatarBean = new AvatarBean(avatar);
            json = gson.toJson(avatarBean);
        }

        AppUtils.log(logTag, "上传的数据：" + json);
        // 添加参数要使用RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        // Tagging the request with this presenter lets OkGo's tag-based cancel find it.
        PutRequest<String> putRequest = OkGo.<String>put("https://backend.example/appUser")
                .tag(this)
                .upRequestBody(body);

        putRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AppUtils.log(logTag, "onSuccess: " + response.body().toString());
                    // msg and code are read as strings. A body that is not JSON, or that lacks
                    // either key, throws into the catch below, and the view hears nothing.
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

                // Every onError outcome reaches the view as the same message with code "-1",
                // whatever the response held.
                view.showResult("请求失败", "-1");
            }
        });
    }

    /**
     * 上传文件
     *
     * @param data    文件路径
     * @param context 上下文
     */
    public void uploadFiles(ArrayList<String> data, Activity context) {
        // AppUtils turns the paths into File objects, using the activity as context, and the whole
        // list goes under the single form field "files".
        ArrayList<File> files = AppUtils.toFileList(data, context);

        PostRequest<String> postRequest = OkGo.<String>post("https://backend.example/attach/addBatch")
                .tag(this)
                .addFileParams("files", files)
                .isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e(logTag, "getfileList: " + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");

                    // Only code "0" counts as success. getString turns a numeric 0 into "0", so
                    // {"code":0,...} takes this branch, and its data array goes to showFileList.
                    // Any other code goes to showResult.
                    if (code.equals("0")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        view.showFileList(jsonArray);
                    } else {
                        view.showResult(msg, code);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                view.showResult("请求失败", "-1");
            }
        });
    }

}
