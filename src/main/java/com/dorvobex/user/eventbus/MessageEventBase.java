package com.dorvobex.user.eventbus;

/**
 * @Description: 事件基类
 */
public class MessageEventBase {
}
