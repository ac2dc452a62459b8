/*
 * One selectable value of an AttrInfo filter property: an id and a display name.
 */
package com.hs.yjseller.module.search;

import com.hs.yjseller.entities.BaseEntities;

public class AttrValue extends BaseEntities {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
