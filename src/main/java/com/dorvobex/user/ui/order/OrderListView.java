/*
 * Callbacks the order list presenter drives for loaded pages, cancel or delete replies, and
 * failures.
 */
package com.dorvobex.user.ui.order;

import com.dorvobex.user.bean.OederListBean;
import com.dorvobex.user.ui.base.LoadingView;

public interface OrderListView extends LoadingView {

    void showOrderList(OederListBean data,String refresh);

    void showCancelResult(String msg, String code);

    void showError(String msg, String code);

}
