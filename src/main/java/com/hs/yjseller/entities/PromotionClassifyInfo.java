/*
 * Read-only classification holding a name, an id and its PromotionGoodsInfo list. getGoodsInfos
 * returns the stored list itself, so changes made through it change this object.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class PromotionClassifyInfo extends BaseEntities {
    private String classifyName;
    private String classifyId;
    private List<PromotionGoodsInfo> goodsInfos;

    public String getClassifyName() {
        return classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public List<PromotionGoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }
}
