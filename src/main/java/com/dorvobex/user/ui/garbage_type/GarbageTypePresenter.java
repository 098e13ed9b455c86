package com.dorvobex.user.ui.garbage_type;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.dorvobex.user.ui.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public class GarbageTypePresenter extends BasePresenter<GarbageTypeView> {
    private String tag = "IGarbageTypePersenter";

    /**
     * Requests positions for areaCode near lat/lng. The request is tagged with this presenter so that
     * OkGo can cancel it by tag.
     */
    public void loadPositions(String areaCode, String lat, String lng) {
        // The empty boolean array fills OkGo's varargs parameter and keeps the default replace
        // behaviour.
        OkGo.<String>get("https://app.service.example/env/position/list")
                .tag(this)
                .params("code", areaCode)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject job = new JSONObject(response.body().toString());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            // The code is compared as a string, and "0" means data is a JSON
                            // array. A missing msg or code throws into the catch below, which
                            // reports a fixed message with code "-1".
                            if (code.equals("0")) {
                                JSONArray jarr = job.getJSONArray("data");
                                view.showPositions(jarr);
                            } else {
                                view.showError(msg, code);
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
                        super.onError(response);
                        // A transport failure reports a fixed message with code "-1", so it
                        // reaches the view through the same showError path.
                        view.showError("请求失败", "-1");
                    }
                });
    }
}
