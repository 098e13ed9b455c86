/*
 * Combines in one object the avatar, birthday, contact phone, name and sex strings that
 * AvatarBean, BirthdayBean, ContactPhoneBean, NameBean and SexBean each hold alone, set once by
 * the constructor. toString puts every value in single quotes, so a null sex prints as sex='null'.
 */
package com.dorvobex.user.bean;

public class UpdateUserInfoBean {

    String avatar;
    String birthday;
    String contactPhone;
    String name;
    String sex;

    public UpdateUserInfoBean(String avatar, String birthday, String contactPhone, String name, String sex) {
        this.avatar = avatar;
        this.birthday = birthday;
        this.contactPhone = contactPhone;
        this.name = name;
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "UpdateUserInfoBean{" +
                "avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
