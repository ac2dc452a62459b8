/*
 * Pairs a name with a phone, the element type of GetContactsObject's contact list. Both fields are
 * write-only.
 */
package com.hs.yjseller.entities;

public class LocalContactInfo extends BaseEntities {
    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
