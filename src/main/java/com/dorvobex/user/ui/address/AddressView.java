/*
 * Adds one callback, onResult, that receives a request's message and result code.
 */
package com.dorvobex.user.ui.address;

import com.dorvobex.user.ui.base.LoadingView;

public interface AddressView extends LoadingView {
    void onResult(String msg, String code);
}
