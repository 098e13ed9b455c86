/*
 * Session values kept in the user_session SharedPreferences file. Every public method reads or
 * writes one string through put and get, and several pairs of names share a key. A value written
 * under any alias is read by every getter on that key, and a key that was never written reads as
 * the empty string. These methods rely on Utils.getApp() returning the application; App.onCreate
 * calls Utils.init first.
 */
package com.dorvobex.user.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvobex.user.utils.Utils;

/**
 * @Description: 用户会话信息，保存在SharedPreferences中。同一个值的不同名称读写同一个键，未保存的值读为空字符串
 */
public final class UserSession {

    private static final String SP_NAME = "user_session";

    /**
     * These key strings are what is actually stored; renaming one leaves previously saved values
     * under the old name.
     */
    private static final String KEY_LOGINSTATUS = "loginStatus";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_USERID = "userId";
    private static final String KEY_NAME = "name";
    private static final String KEY_CONTACTPHONE = "contactPhone";
    private static final String KEY_SEX = "sex";
    private static final String KEY_BIRTHDAY = "birthday";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_AREACODE = "areaCode";
    private static final String KEY_CITY = "city";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    /**
     * Looked up on every call rather than cached; Android returns the same instance for a given
     * name within a process.
     */
    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value even before the write finishes.
        preferences().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        // A missing key gives "" rather than null, so callers test for empty.
        return preferences().getString(key, "");
    }

    // 登录状态：1 已登录
    public static void setLoginStatus(String value) {
        put(KEY_LOGINSTATUS, value);
    }

    /**
     * Same key as setLoginStatus: setLoginState("1") followed by getLoginStatus() returns "1".
     */
    public static void setLoginState(String value) {
        put(KEY_LOGINSTATUS, value);
    }

    public static String getLoginStatus() {
        return get(KEY_LOGINSTATUS);
    }

    public static String getLoginState() {
        return get(KEY_LOGINSTATUS);
    }

    // 登录令牌
    public static void setToken(String value) {
        put(KEY_TOKEN, value);
    }

    /**
     * Alias of setToken; both write the token key.
     */
    public static void setAuthToken(String value) {
        put(KEY_TOKEN, value);
    }

    public static String getToken() {
        return get(KEY_TOKEN);
    }

    // 登录手机号
    public static void setPhone(String value) {
        put(KEY_PHONE, value);
    }

    public static String getPhone() {
        return get(KEY_PHONE);
    }

    // 登录密码
    public static void setPassword(String value) {
        put(KEY_PASSWORD, value);
    }

    public static String getPassword() {
        return get(KEY_PASSWORD);
    }

    // 用户编号
    public static void setCauNo(String value) {
        // Writes under userId, so setCauNo("A1") makes getUserId() return "A1"; there is no
        // separate cauNo key.
        put(KEY_USERID, value);
    }

    public static void setUserId(String value) {
        put(KEY_USERID, value);
    }

    public static String getUserId() {
        return get(KEY_USERID);
    }

    // 姓名
    public static void setName(String value) {
        put(KEY_NAME, value);
    }

    public static String getName() {
        return get(KEY_NAME);
    }

    public static String getUsername() {
        return get(KEY_NAME);
    }

    // 联系电话
    public static void setContactPhone(String value) {
        put(KEY_CONTACTPHONE, value);
    }

    /**
     * Reads contactPhone, not phone: after setPhone("x") alone, this still returns "".
     */
    public static String getUserPhone() {
        return get(KEY_CONTACTPHONE);
    }

    // 性别
    public static void setSex(String value) {
        put(KEY_SEX, value);
    }

    public static String getSex() {
        return get(KEY_SEX);
    }

    public static String getGender() {
        return get(KEY_SEX);
    }

    // 生日
    public static void setBirthday(String value) {
        put(KEY_BIRTHDAY, value);
    }

    public static String getBirthday() {
        return get(KEY_BIRTHDAY);
    }

    // 头像地址
    public static void setAvatar(String value) {
        put(KEY_AVATAR, value);
    }

    public static void setHeadUrl(String value) {
        put(KEY_AVATAR, value);
    }

    public static String getHeadUrl() {
        return get(KEY_AVATAR);
    }

    /**
     * getHeadUrl and getHeadImage both read the avatar key that setAvatar and setHeadUrl write.
     */
    public static String getHeadImage() {
        return get(KEY_AVATAR);
    }

    // 地区编码（定位结果的区县编码）
    public static void setAreaCode(String value) {
        put(KEY_AREACODE, value);
    }

    /**
     * Same key as setAreaCode, so the later of the two calls wins.
     */
    public static void saveDistrict(String value) {
        put(KEY_AREACODE, value);
    }

    public static String getAreaCode() {
        return get(KEY_AREACODE);
    }

    // 定位城市
    public static void saveCity(String value) {
        put(KEY_CITY, value);
    }

    // 定位纬度
    public static void saveLatitude(String value) {
        // Coordinates are stored as strings; callers convert numbers before saving them.
        put(KEY_LATITUDE, value);
    }

    // 定位经度
    public static void saveLongitude(String value) {
        put(KEY_LONGITUDE, value);
    }

}
