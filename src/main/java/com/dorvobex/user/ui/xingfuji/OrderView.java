package com.dorvobex.user.ui.xingfuji;

import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

public interface OrderView extends LoadingView {
    /**
     * code is the server's code, or "-1" when the request failed or its reply could not be read.
     */
    void onResult(String msg,String code);

    void showOrders(JSONArray data, String status);
}
