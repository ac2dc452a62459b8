/*
 * One contact entry: a phone number that can be read and set, and a name that can only be read.
 */
package com.hs.yjseller.entities;

public class ContactInfoDetail extends BaseEntities {
    private String phone;
    private String name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }
}
