/*
 * Wraps the backend calls behind the order screen: recovery list, address list, reservation list,
 * order submission and batch file upload. Each method fires one asynchronous OkGo request tagged
 * with this presenter. Its callback parses the body as JSON with string fields msg and code and
 * reads the view inherited from BasePresenter only when the answer arrives. A code of exactly "0"
 * routes the result to the matching OrderNowView method, and any other code goes to showError with
 * the server's msg and code. Parse failures and transport errors go to showError with a fixed
 * message and code "-1". The presenter holds no per-request state, so calls may overlap and
 * results come back in whatever order the server answers.
 */
package com.dorvobex.user.ui.garbage_type;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.dorvobex.user.ui.base.BasePresenter;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import com.dorvobex.user.utils.AppUtils;

public class OrderNowPresenter extends BasePresenter<OrderNowView> {
    /**
     * Log tag for the payloads and responses that submitOrder and uploadFiles write at error
     * level.
     */
    private String tag = "IOrderNowPersenter";

    /**
     * Loads the recovery list for areaCode. On success the data array goes straight to the
     * view.
     */
    public void getRecoveryList(String areaCode) {
        // Tagging with this presenter lets all of its pending requests be cancelled together
        // through OkGo's tag, and the area code goes out as the query parameter areaCode.
        OkGo.<String>get("https://app.service.example/recovery/list")
                .tag(this)
                .params("areaCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // new JSONObject throws on a body that is not a JSON object, and
                            // getString throws if msg or code is absent, so either case lands in
                            // the catch below.
                            JSONObject job = new JSONObject(response.body().toString());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            if (code.equals("0")) {
                                // getJSONArray throws if data is missing or is not an array, so a
                                // success code carrying an object or null data is reported as the
                                // fixed failure instead.
                                JSONArray jarr = job.getJSONArray("data");
                                view.showRecoveryList(jarr);
                            } else {
                                view.showError(msg, code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The fixed failure is reported only while a view is attached.
                            if (view != null) {
                                view.showError("请求失败", "-1");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike the other requests, this one reads the error body for the
                        // server's msg and code. Without such a body (no network, say) it reports
                        // a fixed message with code "-1".
                        try {
                            JSONObject job = new JSONObject(response.body().toString());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            // The server's code is passed through whatever its value, even "0",
                            // because this branch never compares it.
                            view.showError(msg, code);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showError("请求失败", "-1");
                            }
                        }
                    }
                });

    }

    /**
     * Requests the address list for areaCode and hands a successful data array to showAddressList;
     * unlike getRecoveryList, its error branch never reads the error body.
     */
    public void getAddressList(String areaCode) {
        OkGo.<String>get("https://app.service.example/address/list")
                .tag(this)
                .params("areaCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject job = new JSONObject(response.body().toString());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            if (code.equals("0")) {
                                JSONArray jarr = job.getJSONArray("data");
                                view.showAddressList(jarr);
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
                        // A transport error is reported with the fixed message and code "-1", and
                        // only while a view is attached.
                        if (view != null) {
                            view.showError("请求失败", "-1");
                        }
                    }
                });

    }

    /**
     * Loads reservations for the given district code, which is sent under the parameter name
     * areaCode.
     */
    public void getReservationList(String districtcode) {
        // A null or empty code returns before any request is made, so the view receives no
        // callback at all, neither data nor error.
        if (TextUtils.isEmpty(districtcode)) {
            return;
        }
        OkGo.<String>get("https://app.service.example/rese/list")
                .tag(this)
                .params("areaCode", districtcode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject job = new JSONObject(response.body().toString());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            if (code.equals("0")) {
                                JSONArray jarr = job.getJSONArray("data");
                                view.showReservationList(jarr);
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
                        view.showError("请求失败", "-1");
                    }
                });


    }

    /**
     * Posts json as the raw request body, so the caller must pass an already serialised JSON
     * string.
     */
    public void submitOrder(String json) {
        try {
            // The full outgoing payload is logged at error level under tag.
            Log.e(tag, "请求的数据：" + json);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            // The charset named in the media type, UTF-8, is the one okhttp uses to encode the
            // string into bytes.
            RequestBody body = RequestBody.create(JSON, json);
            OkGo.<String>post("https://app.service.example/order")
                    .tag(this)
                    .upRequestBody(body)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Log.e(tag, "getOrderList: " + response.body().toString());
                                JSONObject job = new JSONObject(response.body().toString());
                                String msg = job.getString("msg");
                                String code = job.getString("code");
                                // On success the server's msg and code go to showOrderResult; the
                                // data field of the response is never read.
                                if (code.equals("0")) {
                                    view.showOrderResult(msg, code);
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
                            if (view != null) {
                                view.showError("请求失败", "-1");
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or enqueuing the request is only printed, so the view
            // gets neither a result nor an error for that order.
            e.printStackTrace();
        }

    }

    /**
     * The parts come from AppUtils.toFileList and go out as the multipart field "files".
     */
    public void uploadFiles(ArrayList<String> imagePaths, Activity mActivity) {
        // mActivity is only handed on to AppUtils.toFileList; the list it returns is used raw, so
        // the element types are whatever AppUtils produces.
        ArrayList partList = AppUtils.toFileList(imagePaths, mActivity);
        // isMultipart(true) forces a multipart body, and the server's records for the upload come
        // back as the data array passed to showUploadedFiles.
        OkGo.<String>post("https://app.service.example/attach/addBatch")
                .tag(this)
                .addFileParams("files", partList)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The raw response is logged before parsing, so a body that later
                            // fails to parse still appears in the log.
                            Log.e(tag, "getfileList: " + response.body().toString());
                            JSONObject job = new JSONObject(response.body().toString());
                            String msg = job.getString("msg");
                            String code = job.getString("code");
                            if (code.equals("0")) {
                                JSONArray jarr = job.getJSONArray("data");
                                view.showUploadedFiles(jarr);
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
                        if (view != null) {
                            view.showError("请求失败", "-1");
                        }
                    }
                });
    }
}
