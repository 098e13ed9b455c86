// Stand-in for the WeChat SDK's IWXAPI: the app's handle on WeChat, made by WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);
}
