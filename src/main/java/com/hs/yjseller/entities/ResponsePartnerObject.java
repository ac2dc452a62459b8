package com.hs.yjseller.entities;

import java.util.List;

public class ResponsePartnerObject extends BaseEntities {
    private List<?> items;

    public List<?> getItems() {
        return items;
    }
}
