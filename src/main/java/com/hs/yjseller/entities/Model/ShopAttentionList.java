package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class ShopAttentionList extends BaseEntities {
    private String aid;
    private List<?> goods_detail;

    public String getAid() {
        return aid;
    }

    public List<?> getGoods_detail() {
        return goods_detail;
    }
}
