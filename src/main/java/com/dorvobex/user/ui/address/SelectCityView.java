package com.dorvobex.user.ui.address;

import com.dorvobex.user.ui.base.LoadingView;

/**
 * View contract for the city list screen; it adds nothing beyond the loading callbacks.
 */
public interface SelectCityView extends LoadingView {
}
