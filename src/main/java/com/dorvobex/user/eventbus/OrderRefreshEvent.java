/*
 * Event object carrying a code and a message, both fixed when it is constructed.
 */
package com.dorvobex.user.eventbus;

/**
 * @Description: 订单修改后刷新订单列表事件
 */
public class OrderRefreshEvent {

    private String code;
    private String message;

    public OrderRefreshEvent(String code, String message) {
        this.code = code;
        this.message = message;
    }

}
