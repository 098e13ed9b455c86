/*
 * Fetches banner entries for an area over HTTP with OkGo and passes them to the attached
 * FragmentHomeView. A response with code "0" sends its "data" array to showBanners, any other code
 * goes to showError with the server message, and a network failure reports code "-1".
 */
package com.dorvobex.user.ui.fragment.home;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorvobex.user.ui.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentHomePresenter extends BasePresenter<FragmentHomeView> {

    private String logTag = "IFragmentHomePresenter";


    public void loadBanners(String areaName) {
        String url = "https://service.example/api/active/list";
        Log.e(logTag, "getBannerDatas:areaName " + areaName);
        // Cancels any earlier request tagged with this presenter, so after a quick area change an
        // older response cannot overwrite the newer one.
        OkGo.getInstance().cancelTag(this);
        GetRequest request = OkGo.get(url)
                .tag(this)
                .params("areaName", areaName)
                .headers("Authorization-Wxa", "")
                .headers("Authorization", "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString();
                try {
                    // Both "code" and "msg" must be present; a missing key or a body that is not
                    // JSON is caught below, and the view is then not notified.
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if ("0".equals(code)) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        view.showBanners(array);
                    }else{
                        view.showError(msg, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.showError("请求失败", "-1");
            }
        });


    }
}
