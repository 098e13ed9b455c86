/*
 * Callbacks that MinePresenter uses to deliver either the loaded user info or a failure message.
 */
package com.dorvobex.user.ui.fragment.mine;

import com.dorvobex.user.bean.UserInfoBean;
import com.dorvobex.user.ui.base.LoadingView;

public interface MineView extends LoadingView {

    void showUserInfo(UserInfoBean resultInfo);

    void showMessage(String msg);
}
