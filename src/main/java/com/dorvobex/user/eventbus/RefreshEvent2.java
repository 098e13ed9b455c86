package com.dorvobex.user.eventbus;

/**
 * @Description: 用户信息更新事件
 */
public class RefreshEvent2 {

    private String message;

    public RefreshEvent2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
