/*
 * Read-only shop entry: an aid, the shop name, the shop logo and a list of MarketProduct goods
 * details.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class ShopAttentionList extends BaseEntities {
    private String aid;
    private String shop_name;
    private String shop_logo;
    private List<com.hs.yjseller.entities.MarketProduct> goods_detail;

    public String getAid() {
        return aid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public List<com.hs.yjseller.entities.MarketProduct> getGoods_detail() {
        return goods_detail;
    }
}
