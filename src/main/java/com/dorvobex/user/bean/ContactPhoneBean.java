/*
 * Wraps one contact phone string with no setter; toString quotes it, so a null value prints as
 * contactPhone='null'.
 */
package com.dorvobex.user.bean;

public class ContactPhoneBean {
    String contactPhone;

    public ContactPhoneBean(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public String toString() {
        return "ContactPhoneBean{" +
                "contactPhone='" + contactPhone + '\'' +
                '}';
    }
}
