/*
 * Callback contract through which MyAddressPresenter delivers the address list, or an error
 * message with its response code.
 */
package com.dorvobex.user.ui.my_address;

import com.dorvobex.user.ui.base.LoadingView;

import org.json.JSONArray;

public interface MyAddressView extends LoadingView {

    void showError(String error, String codeStr);

    void showAddressList(JSONArray dataArray);

}
