package com.hs.yjseller.entities;

import java.util.List;

public class PromotionClassifyInfo extends BaseEntities {
    private boolean classifyName;
    private String classifyId;
    private List<?> goodsInfos;

    public boolean getClassifyName() {
        return classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public List<?> getGoodsInfos() {
        return goodsInfos;
    }
}
