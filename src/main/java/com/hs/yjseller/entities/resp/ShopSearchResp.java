package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Shop;
import java.util.List;

public class ShopSearchResp extends BaseEntities {
    private List<Shop> data;

    public List<Shop> getData() {
        return data;
    }
}
