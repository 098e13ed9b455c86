/*
 * Callbacks the order presenter uses to hand results to the screen: lists as raw JSON arrays, and
 * order outcomes and errors as msg and code pairs.
 */
package com.dorvobex.user.ui.garbage_type;

import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

public interface OrderNowView extends LoadingView {
    void showError(String msg, String code);

    void showRecoveryList(JSONArray data);

    void showOrderResult(String msg, String code);

    void showAddressList(JSONArray data);

    void showReservationList(JSONArray data);

    void showUploadedFiles(JSONArray data);
}
