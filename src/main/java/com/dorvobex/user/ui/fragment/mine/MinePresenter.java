/*
 * Fetches the current user's profile with an OkGo GET and routes the result to MineView: success
 * status codes go to showUserInfo with the response data, and other codes go to showMessage with
 * the response message.
 */
package com.dorvobex.user.ui.fragment.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorvobex.user.bean.UserInfoBean;
import com.dorvobex.user.http.response.BaseResponse;
import com.dorvobex.user.http.callback.ResponseCallback;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.HttpStatusUtils;

public class MinePresenter extends BasePresenter<MineView> {

    private String tag = "IFragmentMinePresenter";


    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // The presenter instance is set as the OkGo tag, the key OkGo uses to find and cancel
        // requests as a group.
        GetRequest<BaseResponse<UserInfoBean>> request = OkGo.<BaseResponse<UserInfoBean>>get
                ("https://app.example/appUser/queryId").tag(this);
        request.execute(new ResponseCallback<BaseResponse<UserInfoBean>>(view, false) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                // Any exception here, such as from a null body, is only printed, and the view then
                // receives neither call.
                try {
                    UserInfoBean resultInfo = response.body().data;
                    int status = response.code();
                    if (HttpStatusUtils.isSuccessCode(status)) {
                        MinePresenter.this.view.showUserInfo(resultInfo);
                    } else {
                        MinePresenter.this.view.showMessage(response.body().msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
