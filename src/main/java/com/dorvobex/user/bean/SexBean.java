/*
 * Wraps one sex string with no setter; toString quotes it, so a null value prints as sex='null'.
 */
package com.dorvobex.user.bean;

public class SexBean {
    String sex;

    public SexBean(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "SexBean{" +
                "sex='" + sex + '\'' +
                '}';
    }
}
