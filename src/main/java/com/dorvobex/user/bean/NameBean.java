/*
 * Wraps one name string with no setter; toString quotes it, so a null name prints as name='null'.
 */
package com.dorvobex.user.bean;

public class NameBean {
    String name;

    public NameBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "NameBean{" +
                "name='" + name + '\'' +
                '}';
    }
}
