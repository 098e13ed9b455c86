/*
 * Sends a join message to the server and reports the outcome to the view. submitProposal
 * serialises a ProposalMessage to JSON and posts it as the request body. A parsed reply, an
 * unparseable reply and a network error each end in a view.showResult call.
 */
package com.dorvobex.user.ui.join_in;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorvobex.user.bean.ProposalMessage;
import com.dorvobex.user.ui.base.BasePresenter;
import com.dorvobex.user.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class JoinInPresenter extends BasePresenter<JoinInView> {

    private String logTag = "IJoinInPersenter";

    public void submitProposal(String userPhone,String name,String msg,String type){
        ProposalMessage message = new ProposalMessage(userPhone,name,msg,type);
        Gson gson = new Gson();
        String json = gson.toJson(message);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),json);

        // Tagged with this presenter, so requests can be cancelled by that tag through OkGo.
        OkGo.<String>post("https://app.service.example/proposal")
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AppUtils.logD(logTag,"onSuccess: "+response.body().toString());
                    // The reply must be a JSON object with "msg" and "code". If either is missing,
                    // getString throws, and the view is told the request failed.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String message = jsonObject.getString("msg");
                    // Android's getString coerces non-string values, so a numeric code 0 arrives
                    // as "0" and closes the form.
                    String state = jsonObject.getString("code");
                    view.showResult(message,state);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showResult("请求失败","-1");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // State "-1" is never "0", so the form stays open with its text intact.
                view.showResult("请求失败","-1");
            }
        });
    }
}
