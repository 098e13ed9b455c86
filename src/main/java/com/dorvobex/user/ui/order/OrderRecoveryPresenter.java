/*
 * Presenter that sends OkGo requests and reports results to the view field it inherits from
 * BasePresenter. Both requests read a JSON body of code, msg and data: code "0" goes to the
 * success callback, any other code goes with msg to showError, and a failed request sends
 * showError with code "-1". A body that fails to parse is printed and produces no view callback.
 */
package com.dorvobex.user.ui.order;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorvobex.user.bean.MyOrderUpdateItemBean;
import com.dorvobex.user.bean.OrderUpdateBean;
import com.dorvobex.user.ui.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the recovery catalogue of an area and changes the recovery types of an order for
 * OrderRecoveryView. Requests are tagged with this presenter; only code "0" counts as success.
 */
public class OrderRecoveryPresenter extends BasePresenter<OrderRecoveryView> {
    private String tag = "IOrderRecoveryPersenter";

    public void loadRecoveryList(String areaCode) {
        // Tagging with the presenter lets all of its pending requests be cancelled together by
        // tag.
        OkGo.<String>get("https://server.example/recovery/list")
                .tag(this)
                .params("areaCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A non-JSON body, or a missing msg or code, throws JSONException
                            // here; the catch below only prints it.
                            JSONObject job = new JSONObject(response.body());
                            String msg = job.getString("msg");
                            // getString coerces a numeric code, so both 0 and "0" compare equal to
                            // "0".
                            String code = job.getString("code");
                            if (code.equals("0")) {
                                // If data is absent or not an array, getJSONArray throws and the
                                // same catch absorbs it.
                                view.showRecoveryList(job.getJSONArray("data"));
                            } else {
                                view.showError(msg, code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (view != null) {
                            // -1 is a local code, kept apart from server codes so the view can
                            // tell a failed request from a rejected one.
                            view.showError("请求失败", "-1");
                        }
                    }
                });
    }

    /**
     * Sends the order's lines to keep (id "" for a new line) and the ids of the lines to drop, as
     * OrderUpdateBean JSON with PUT.
     */
    public void updateRecoveryType(List<String> ids, String raauNo, String orderNo, List<MyOrderUpdateItemBean> items) {
        // OrderUpdateBean's field names become the JSON keys, so renaming them changes the
        // request.
        String json = new Gson().toJson(new OrderUpdateBean(ids, raauNo, orderNo, items));
        // The body is sent raw as UTF-8 JSON instead of as form params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        OkGo.<String>put("https://server.example/order/type")
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject job = new JSONObject(response.body());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            if (code.equals("0")) {
                                view.showUpdateResult(msg, code);
                            } else {
                                view.showError(msg, code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (view != null) {
                            view.showError("请求失败", "-1");
                        }
                    }
                });
    }
}
