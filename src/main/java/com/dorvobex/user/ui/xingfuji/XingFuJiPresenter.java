/*
 * Loads what an order-placing screen needs and then places the order. It fetches address lists,
 * receipt addresses and reservation dates for an area code, queries a price for a sender area,
 * recipient area and weight, and posts the new order as JSON. Each call is independent and
 * asynchronous, and each is tagged with this presenter. Results go to the view through a show
 * method, or through onResult with the server's msg and code. A failed request or unreadable reply
 * is reported as code "-1". The only field shared across calls is the log tag.
 */
package com.dorvobex.user.ui.xingfuji;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorvobex.user.bean.GetPriceBean;
import com.dorvobex.user.bean.XFJPlaceOrder;
import com.dorvobex.user.http.callback.ResponseCallback;
import com.dorvobex.user.http.response.BaseResponse;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class XingFuJiPresenter extends BasePresenter<XingFuJiView> {

    /**
     * Tag used both by Log.e in queryPrice and placeOrder and by AppUtils.log in placeOrder.
     */
    private String logTag = "IXingFuJiPersenter";

    public XingFuJiPresenter() {
    }

    /**
     * A reply with code "0" sends its data array to showAddresses; any other code forwards msg and
     * code unchanged.
     */
    public void loadAddresses(String areaCode) {
        OkGo.<String> get("https://api.courier.example/address/list")
                .tag(this)
                .params("areaCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = null;
                                // A missing msg, code or data field throws here and ends in the
                                // catch, giving "-1".
                                jsonObject = new JSONObject(response.body().toString());
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    view.showAddresses(data);
                                }else {
                                    view.onResult(msg,code);
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.onResult("请求失败", "-1");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.onResult("请求失败", "-1");
                    }
                });

    }

    /**
     * Follows the same success and failure rules as loadAddresses against the receipt-address
     * list, delivering to showReceiptAddresses.
     */
    public void loadReceiptAddresses(String areaCode) {
        OkGo.<String>get("https://api.courier.example/express/address/receipt/list")
                .tag(this).params("areaCode", areaCode).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response.body().toString());
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            view.showReceiptAddresses(data);
                        }else {
                            view.onResult(msg,code);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.onResult("请求失败", "-1");
                    }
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
     * Reservation dates for the area go to showReserveDates under the same code "0" rule.
     */
    public void loadReserveDates(String areaCode) {
        OkGo.<String>get("https://api.courier.example/express/reserveDate/user/list")
                .tag(this).params("areaCode", areaCode).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response.body().toString());
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            view.showReserveDates(data);
                        }else {
                            view.onResult(msg,code);
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.onResult("请求失败", "-1");
                    }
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
     * Unlike the other loads, ResponseCallback hands over a body already converted to
     * BaseResponse<GetPriceBean>, so no JSON parsing happens here.
     */
    public void queryPrice(String senderAreaCode,String recipientAreaCode,String weight) {
        OkGo.<BaseResponse<GetPriceBean>> get("https://api.courier.example/express/order/price")
                .tag(this)
                .params("senderAreaCode", senderAreaCode)
                .params("recipientAreaCode", recipientAreaCode)
                .params("weight", weight)
                .execute(new ResponseCallback<BaseResponse<GetPriceBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GetPriceBean>> response) {
                        // code and message here are the HTTP status and reason. For example, a 500
                        // reply reaches the view as onResult(message, "500").
                        int code = response.code();
                        String message = response.message();
                        Log.e(logTag, "onSuccess:code= "+code+",message="+message);

                        if (code == 200) {
                            BaseResponse<GetPriceBean> body = response.body();
                            GetPriceBean data = body.data;
                            // A 200 reply without data forwards the body's own msg and its code as
                            // text, so the view sees server codes and HTTP statuses through the
                            // same callback.
                            if (data != null) {
                                view.showPrice(data);
                            }else {
                                view.onResult(body.msg, body.code + "");
                            }
                        } else {
                            view.onResult(message, code+"");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GetPriceBean>> response) {
                        super.onError(response);
                        if (view != null) {
                            view.onResult("请求失败", "-1");
                        }
                    }
                });

    }

    /**
     * All six ids and texts go into the JSON body in this order; placeOrder reads nothing back
     * except msg and code.
     */
    public void placeOrder(String senderAddressId,
                           String recipientAddressId,
                           String serviceId,
                           String receiptAddressId,
                           String remark,
                           String reserveDate) {

        // immediate pickup sends no receipt address
        if (receiptAddressId.contains("立即上门回收")) {
            // An empty string replaces the value, so the field is still sent but carries no id; a
            // null receiptAddressId would throw at contains before this point.
            receiptAddressId = "";
        }

        XFJPlaceOrder orderBean = new XFJPlaceOrder(
                senderAddressId,
                recipientAddressId,
                serviceId,
                receiptAddressId,
                remark,
                reserveDate);

        // Gson serializes the bean's fields into the JSON text that becomes the POST body.
        String postData = new Gson().toJson(orderBean);
        AppUtils.log(logTag, "addJjrAddrss: 请求的数据：" + postData);
        // The body is declared as UTF-8 JSON, so non-ASCII text such as remark reaches the server
        // as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), postData);

        OkGo.<String>post("https://api.courier.example/express/order").tag(this).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Logs the raw reply before parsing, so an unparseable reply is still visible
                    // in the log.
                    Log.e(logTag, "onSuccess: "+response.body().toString());
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                        // The server's msg and code go to onResult whatever the code, so the view
                        // decides whether the order succeeded; a failed request or unreadable reply
                        // goes as "-1".
                        view.onResult(msg,code);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.onResult("请求失败", "-1");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure of the POST gives the same "-1" result as an
                // unreadable reply.
                super.onError(response);
                if (view != null) {
                    view.onResult("请求失败", "-1");
                }
            }
        });


    }

}
