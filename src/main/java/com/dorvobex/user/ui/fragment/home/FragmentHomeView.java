/*
 * Callbacks through which FragmentHomePresenter returns banner data or an error to the home
 * screen.
 */
package com.dorvobex.user.ui.fragment.home;

import org.json.JSONArray;

import com.dorvobex.user.ui.base.LoadingView;

public interface FragmentHomeView extends LoadingView {

    void showError(String result, String errorNo);

    void showBanners(JSONArray array);
}
