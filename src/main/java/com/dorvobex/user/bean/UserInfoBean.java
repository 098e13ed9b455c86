/*
 * User profile read through getters only; no constructor or setter assigns the fields, so each one
 * is null unless set reflectively.
 */
package com.dorvobex.user.bean;

/**
 * @Description: 用户信息（/appUser/queryId 返回的data）
 */
public class UserInfoBean {

    /**
     * UserSession.setCauNo writes under the userId key, so a cauNo saved there is read back with
     * getUserId.
     */
    private String cauNo;
    private String name;
    private String contactPhone;
    private String sex;
    private String birthday;
    private String avatar;

    public String getCauNo() {
        return cauNo;
    }

    public String getName() {
        return name;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }
}
