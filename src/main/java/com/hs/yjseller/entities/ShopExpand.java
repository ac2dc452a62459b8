package com.hs.yjseller.entities;

public class ShopExpand extends BaseEntities {
    private String nickname;
    private String relation;

    public String getNickname() {
        return nickname;
    }

    public String getRelation() {
        return relation;
    }
}
