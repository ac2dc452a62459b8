/*
 * Contact list with a bindCustomer flag; the list and the flag have getters only, while wp_aid can
 * only be set.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ContactInfo extends BaseEntities {
    private boolean bindCustomer;
    private List<ContactInfoDetail> contact;
    private String wp_aid;

    public boolean isBindCustomer() {
        return bindCustomer;
    }

    public List<ContactInfoDetail> getContact() {
        return contact;
    }

    public void setWp_aid(String wp_aid) {
        this.wp_aid = wp_aid;
    }
}
