/*
 * Status check with a half-open range: 200 and 299 pass, 199 and 300 fail.
 */
package com.dorvobex.user.utils;

/**
 * @Description: HTTP状态码工具类
 */
public final class HttpStatusUtils {

    /**
     * 2xx 为成功
     */
    public static boolean isSuccessCode(int code) {
        return code >= 200 && code < 300;
    }

}
