/*
 * Reply holding a list of ContactsObjectV3 entries; the list is null when never filled.
 */
package com.hs.yjseller.entities;

import java.util.List;
public class ResponseContactsObject extends BaseEntities {
    private List<ContactsObjectV3> list;

    public List<ContactsObjectV3> getList() {
        return list;
    }
}
