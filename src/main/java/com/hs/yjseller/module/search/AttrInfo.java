package com.hs.yjseller.module.search;

import com.hs.yjseller.entities.BaseEntities;

import java.util.List;

/** One goods property of the search filter: its values, and the value ids chosen before. */
public class AttrInfo extends BaseEntities {
    private String id;
    private String name;
    private List<AttrValue> attr_value;
    private List<String> selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AttrValue> getAttr_value() {
        return attr_value;
    }

    public List<String> getSelected() {
        return selected;
    }
}
