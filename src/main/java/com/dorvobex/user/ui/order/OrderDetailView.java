/*
 * Callbacks the order detail presenter drives: one for loaded data, one for a failed reply.
 */
package com.dorvobex.user.ui.order;

import com.dorvobex.user.bean.OrderDetailBean;
import com.dorvobex.user.ui.base.LoadingView;

public interface OrderDetailView extends LoadingView {

    void showOrderDetail(OrderDetailBean data);

    void showError(String msg, String code);

}
