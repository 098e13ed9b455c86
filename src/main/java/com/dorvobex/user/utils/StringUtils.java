/*
 * Null and zero-length text count as empty; whitespace-only text does not.
 */
package com.dorvobex.user.utils;

/**
 * @Description: 字符串工具类
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().length() == 0;
    }

}
