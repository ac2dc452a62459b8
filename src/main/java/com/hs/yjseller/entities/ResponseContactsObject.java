package com.hs.yjseller.entities;

public class ResponseContactsObject extends BaseEntities {
    private String list;

    public String getList() {
        return list;
    }
}
