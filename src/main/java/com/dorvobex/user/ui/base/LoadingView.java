/*
 * Implemented by BaseActivity and BaseFragment to show and hide their loading dialog.
 */
package com.dorvobex.user.ui.base;

public interface LoadingView {
    void showLoading();

    void hideLoading();

}
