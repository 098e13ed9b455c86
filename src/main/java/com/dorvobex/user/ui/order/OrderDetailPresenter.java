/*
 * Fetches one order's detail with a GET keyed by its order number and passes the result to the
 * attached OrderDetailView. A body code of 0 delivers the parsed data; any other code delivers the
 * body's message and code.
 */
package com.dorvobex.user.ui.order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorvobex.user.bean.OrderDetailBean;
import com.dorvobex.user.http.callback.ResponseCallback;
import com.dorvobex.user.http.response.BaseResponse;
import com.dorvobex.user.ui.base.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    private String tag = "IOrderReceviedDetailPersenter";

    public void loadOrderDetail(String orderNo){

        // The order number is appended to the path as is. Tagging the request with this presenter
        // lets OkGo cancel it by tag.
        GetRequest<BaseResponse<OrderDetailBean>> request = OkGo.<BaseResponse<OrderDetailBean>>get("https://server.example/order/"+orderNo)
                .tag(this);

        request.execute(new ResponseCallback<BaseResponse<OrderDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<OrderDetailBean>> result) {

                BaseResponse<OrderDetailBean> body = result.body();
                int code = body.code;
                String msg = body.msg;
                if (code == 0) {
                    OrderDetailBean data = body.data;
                    view.showOrderDetail(data);
                } else {
                    // The numeric code becomes a string to fit showError, e.g. 1001 becomes
                    // "1001".
                    view.showError(msg, code + "");
                }
            }
        });
    }
}
