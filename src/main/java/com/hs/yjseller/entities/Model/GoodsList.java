package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class GoodsList extends BaseEntities {
    private int limit;

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
