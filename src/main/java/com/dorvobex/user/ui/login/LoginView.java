/*
 * Login result callbacks for a screen, added to LoadingView's loading controls.
 */
package com.dorvobex.user.ui.login;

import com.dorvobex.user.ui.base.LoadingView;

public interface LoginView extends LoadingView {


    void onLoginSuccess(String token, String phone);

    void onLoginFailed(String msg, String code);

}
