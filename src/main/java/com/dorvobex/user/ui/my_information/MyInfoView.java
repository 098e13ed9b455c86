/*
 * Callback through which MyInfoPresenter reports the server's msg and code.
 */
package com.dorvobex.user.ui.my_information;

import com.dorvobex.user.ui.base.LoadingView;

public interface MyInfoView extends LoadingView{
    public void showResult(String msg, String code);
}
