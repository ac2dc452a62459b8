package com.hs.yjseller.entities;

/** A shop found by the friend search, with the label of its relation to the user (null: none yet). */
public class ShopExpand extends Shop {
    private String relation;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
