/*
 * Public, mutable fields keep Java defaults until filled: code 0, msg and data null.
 */
package com.dorvobex.user.http.response;

/**
 * @Description: 服务端返回的统一结构 {code, msg, data}
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;

}
