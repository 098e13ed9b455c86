package com.dorvobex.user.ui.xingfuji;

import com.dorvobex.user.bean.GetPriceBean;
import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

public interface XingFuJiView extends LoadingView {
    void showPrice(GetPriceBean data);

    /**
     * code is the server's code or the HTTP status as text, or "-1" for a failed request or an
     * unreadable reply.
     */
    void onResult(String msg, String code);

    void showAddresses(JSONArray data);

    void showReceiptAddresses(JSONArray data);

    void showReserveDates(JSONArray data);
}
