/*
 * Mutable wrapper that pairs one PromotionGoodsInfo with an int type and a classification name and
 * id.
 */
package com.hs.yjseller.entities;

public class PromotionProduct extends BaseEntities {
    private PromotionGoodsInfo goodsInfo;
    /**
     * type is a plain int that defaults to 0; this class defines and checks no particular values.
     */
    private int type;
    private String classifyName;
    private String classifyId;

    public PromotionGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(PromotionGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    /**
     * classifyId can be set but has no getter here, whereas classifyName has both.
     */
    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }
}
