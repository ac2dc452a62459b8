/*
 * Holds one SKU of a goods and has getters only. salePrice is kept as a String, while skuNum is an
 * int that reads 0 when it was never set; the other fields read null.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class GoodsSkuInfo extends BaseEntities {
    private String skuId;
    private String skuName;
    private int skuNum;
    private String skuKeyList;
    private String skuImg;
    private String salePrice;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public String getSkuKeyList() {
        return skuKeyList;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
