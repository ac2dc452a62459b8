package com.hs.yjseller.module.search;

import com.hs.yjseller.entities.BaseEntities;

import java.util.List;

/** A chosen property sent with a search: the property id and the chosen value ids. */
public class PropertyTag extends BaseEntities {
    private String id;
    private List<String> value_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getValue_id() {
        return value_id;
    }

    public void setValue_id(List<String> value_id) {
        this.value_id = value_id;
    }
}
