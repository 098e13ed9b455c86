/*
 * Copies the token held by UserSession into OkGo's common headers, which OkGo then adds to every
 * later request it sends.
 */
package com.dorvobex.user.http;

import com.dorvobex.user.data.UserSession;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

/**
 * @Description: 网络请求初始化
 */
public class HttpHelper {

    /**
     * 把会话中的token作为公共请求头Authorization，之后的每个请求都带上它。登录后需再次调用
     */
    public static void init() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", UserSession.getToken());
        OkGo.getInstance().addCommonHeaders(headers);
    }

}
