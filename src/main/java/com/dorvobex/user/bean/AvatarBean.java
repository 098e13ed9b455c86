/*
 * Wraps one avatar string with no setter; toString puts it in single quotes, so a null value
 * prints as avatar='null'.
 */
package com.dorvobex.user.bean;

public class AvatarBean {
    String avatar;

    public AvatarBean(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "AvatarBean{" +
                "avatar='" + avatar + '\'' +
                '}';
    }
}
