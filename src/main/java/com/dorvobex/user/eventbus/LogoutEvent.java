/*
 * Carries a message and a code, both fixed at construction.
 */
package com.dorvobex.user.eventbus;

/**
 * @Description: 退出登录事件
 */
public class LogoutEvent {

    private String msg;
    private String code;

    public LogoutEvent(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }

}
