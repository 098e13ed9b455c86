/*
 * Screen contract; showError gets the server's msg and code, or 请求失败 with "-1" when the request
 * itself failed.
 */
package com.dorvobex.user.ui.order;

import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

/**
 * Callbacks from OrderRecoveryPresenter. The JSONArray is the response's data field as received.
 */
public interface OrderRecoveryView extends LoadingView {

    void showRecoveryList(JSONArray data);

    /**
     * Called when the change was accepted, with code "0".
     */
    void showUpdateResult(String msg, String code);

    void showError(String msg, String code);
}
