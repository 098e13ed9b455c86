package com.dorvobex.user.ui.address;

import com.dorvobex.user.ui.base.BasePresenter;

/**
 * Declares no requests and only fixes SelectCityView as its view type.
 */
public class SelectCityPresenter extends BasePresenter<SelectCityView> {
    private String tag = "ISelectCityPersenter";
}
