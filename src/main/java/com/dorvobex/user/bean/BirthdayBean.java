/*
 * Wraps one birthday string with no setter; toString quotes it, so a null value prints as
 * birthday='null'.
 */
package com.dorvobex.user.bean;

public class BirthdayBean {
    String birthday;

    public BirthdayBean(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        return "BirthdayBean{" +
                "birthday='" + birthday + '\'' +
                '}';
    }
}
