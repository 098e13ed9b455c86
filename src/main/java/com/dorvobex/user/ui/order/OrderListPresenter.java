/*
 * Loads pages of the order list, cancels an order and deletes orders over HTTP, then reports to
 * the attached OrderListView. loadOrderList moves the shared page counter before sending its
 * request. Either failure path puts the counter back, so the next load asks for the same page
 * again. cancelOrder and deleteOrder both read msg and code from the raw JSON text, and both
 * report through showCancelResult.
 */
package com.dorvobex.user.ui.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.dorvobex.user.bean.OederListBean;
import com.dorvobex.user.bean.OrderCancle;
import com.dorvobex.user.http.callback.ResponseCallback;
import com.dorvobex.user.http.response.BaseResponse;
import com.dorvobex.user.ui.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    private String tag = "IMyOrderListPersenter";
    /**
     * The page counter of this presenter's screen. refresh "0" resets it to 1; any other value
     * advances it before the request, e.g. "0", then two more loads request pages 1, 2, 3. A
     * failed request puts the previous page back.
     */
    private int pageNum = 1;

    public void loadOrderList(String status, final String refresh){

        // Saved so that both failure paths below can undo the page change made next.
        final int lastPage = pageNum;
        if ("0".equals(refresh)){
            pageNum = 1;
        }else {
            pageNum += 1;
        }

        // Every page asks for 20 orders, and status is sent unchanged.
        GetRequest<BaseResponse<OederListBean>> request = OkGo.<BaseResponse<OederListBean>>get("https://server.example/order/list")
                .tag(this)
                .params("status",status)
                .params("pageSize",20)
                .params("pageNum",pageNum);

        request.execute(new ResponseCallback<BaseResponse<OederListBean>>() {
            @Override
            public void onSuccess(final Response<BaseResponse<OederListBean>> response) {

                // Success here is judged by the HTTP status, not by a code inside the body. The
                // refresh flag is handed back to the view unchanged.
                int code = response.code();
                String message = response.message();
                Log.e(tag, "onSuccess: "+code );
                if (code == 200) {
                    OederListBean data = response.body().data;
                    view.showOrderList(data,refresh);
                } else {
                    pageNum = lastPage;
                    view.showError(message,code + "");
                }
            }

            @Override
            public void onError(Response<BaseResponse<OederListBean>> response) {
                super.onError(response);
                // A transport error also restores the page and reports the code -1.
                pageNum = lastPage;
                view.showError("请求失败","-1");
            }
        });
    }

    public void cancelOrder(String raauNo,String orderNo){

        OrderCancle orderCancle = new OrderCancle(raauNo,orderNo);

        // The cancel body is the OrderCancle object serialized by Gson and sent in a PUT as UTF-8
        // JSON.
        String json = new Gson().toJson(orderCancle);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        PutRequest<String> request = OkGo.<String>put("https://server.example/order")
                .tag(this)
                .upRequestBody(requestBody);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> result) {
                try {
                    Log.e(tag, "getOrderCancel: " + result.body().toString());
                    // A body that is not JSON, or that lacks msg or code, throws here. The
                    // exception is only printed, and the view gets no callback.
                    JSONObject object = new JSONObject(result.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.showCancelResult(msg, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void deleteOrder(String orderNos){

        // orderNos is sent as one request parameter of the DELETE.
        DeleteRequest<String> request = OkGo.<String>delete("https://server.example/order/deleted")
                .tag(this)
                .params("orderNos",orderNos);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> result) {
                try {
                    Log.e(tag, "getOrderDelect: " + result.body().toString());
                    // The reply is parsed as in cancelOrder, but only JSONException is caught
                    // here.
                    JSONObject object = new JSONObject(result.body().toString());
                    String msg = object.getString("msg");
                    String code = object.getString("code");
                    view.showCancelResult(msg, code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
