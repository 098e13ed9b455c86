/*
 * Event carrying a single message, set at construction and read back through getMessage.
 */
package com.dorvobex.user.eventbus;

/**
 * @Description: 用户信息更新事件
 */
public class UserInfoRefreshEvent {

    private String message;

    public UserInfoRefreshEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
