/*
 * Sends order requests to the courier service for an OrderView: a paged order list, a cancel by
 * PUT and a delete by DELETE. Each request is tagged with this presenter, so OkGo can cancel
 * pending calls by that tag. Each reply arrives later on an OkGo callback and is parsed as JSON
 * with msg and code fields. The list path keeps two fields across calls: pageNum, which the
 * callback moves forward, and status, which the callback reads. Results reach the view only
 * through showOrders or onResult.
 */
package com.dorvobex.user.ui.xingfuji;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorvobex.user.ui.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * Last page number that arrived with data; it starts at 1, so a first call with a status other
     * than "0" asks for page 2.
     */
    private int pageNum = 1;
    /**
     * The callback reads this field rather than the parameter, so showOrders gets the status of
     * the most recent fetchOrderList call made, not necessarily the call whose reply it is
     * handling.
     */
    private String status = "0";

    public OrderPresenter() {
    }

    /**
     * orderStatus filters the list on the server; status only chooses reload or next page. Calls
     * with "0", "1", "1" request pages 1, 2 and 3, six orders each. pageNum moves only when a page
     * has come, so a page that failed is asked for again.
     */
    public void fetchOrderList(final String orderStatus, final String status) {
        // "0" reloads from the first page, anything else loads the next page
        final int page;
        if ("0".equals(status)) {
            page = 1;
        } else  {
            // For example, pageNum 2 after two loaded pages gives page 3, and pageNum stays 2
            // until page 3 arrives.
            page = pageNum + 1;
        }
        // Stored before the request is sent because the callback runs later and reads the field.
        this.status = status;
        // pageSize is fixed at "6" and orderStatus is sent as the server's status filter; the
        // local status never leaves the device.
        OkGo.<String>get("https://api.courier.example/express/order/list")
                .tag(this)
                .params("pageNum", page)
                .params("status", orderStatus)
                .params("pageSize", "6")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = null;
                            // getString throws when msg or code is absent; the catch below turns
                            // that into the "-1" result.
                            jsonObject = new JSONObject(response.body().toString());
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");
                            // Android's JSONObject.getString turns a numeric code into text, so
                            // both 0 and "0" count as success.
                            if (code.equals("0")) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                // Set only after getJSONArray succeeded, so a reply without a data
                                // array leaves the page counter unchanged.
                                pageNum = page;
                                view.showOrders(data, OrderPresenter.this.status);
                            } else {
                                view.onResult(msg,code);
                            }
                        } catch (Exception e) {
                            // Anything thrown in the try, including an exception from the view
                            // callbacks, ends here and becomes the fixed failure message with code
                            // "-1".
                            e.printStackTrace();
                            if (view != null) {
                                view.onResult("请求失败", "-1");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Reached when the request itself fails; the view gets the same "-1"
                        // result as an unreadable reply.
                        super.onError(response);
                        view.onResult("请求失败", "-1");
                    }
                });
    }

    /**
     * Cancel uses PUT and delete uses DELETE on the same order URL; both pass the server's msg and
     * code to onResult whatever the code, and a failed request or unreadable reply as "-1".
     */
    public void cancelOrder(String orderId) {
        // orderId is appended to the path as given, and the code is not checked here, so the view
        // must judge success from it.
        OkGo.<String>put("https://api.courier.example/express/order/" + orderId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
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
                super.onError(response);
                if (view != null) {
                    view.onResult("请求失败", "-1");
                }
            }
        });
    }


    public void deleteOrder(String orderId) {
        // Has the same shape as cancelOrder, differing only in the HTTP method.
        OkGo.<String>delete("https://api.courier.example/express/order/" + orderId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(response.body().toString());
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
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
                super.onError(response);
                if (view != null) {
                    view.onResult("请求失败", "-1");
                }
            }
        });

    }


}
