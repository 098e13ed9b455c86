package com.dorvobex.user.ui.fragment.mine;

import com.lzy.okgo.a_2;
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
        // Tagged with this presenter, so its pending requests can be identified by that tag.
        GetRequest<BaseResponse<UserInfoBean>> request = (GetRequest<BaseResponse<UserInfoBean>>) a_2.a
                ("https://app.example/appUser/queryId").tag(this);
        request.execute(new ResponseCallback<BaseResponse<UserInfoBean>>(view, false) {
            @Override
            public void c(com.lzy.okgo.model.a<BaseResponse<UserInfoBean>> response) {
                try {
                    // Data is read before the status check. Any exception here, such as a missing
                    // body, is caught and printed, and then neither view method is called.
                    UserInfoBean resultInfo = response.c().data;
                    int status = response.a();
                    // On success, data, possibly null, goes to showUserInfo, which returns early
                    // on null. Otherwise the server msg goes to showMessage.
                    if (HttpStatusUtils.isSuccessCode(status)) {
                        MinePresenter.this.view.showUserInfo(resultInfo);
                    } else {
                        MinePresenter.this.view.showMessage(response.c().msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
