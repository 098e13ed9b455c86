package com.dorvobex.user.ui.address;

import com.dorvobex.user.ui.base.LoadingView;

/**
 * View contract for the address screen; it adds nothing beyond the loading callbacks.
 */
public interface AddressView2 extends LoadingView {
}
