/*
 * Immutable event carrying a message and a code as strings, read through getters.
 */
package com.dorvobex.user.eventbus;

/**
 * @Description: 消息事件（提示信息与结果码）
 */
public class MessageEvent {

    private String message;
    private String code;

    /**
     * Argument order is message first, then code; both are Strings, so a swap compiles.
     */
    public MessageEvent(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

}
