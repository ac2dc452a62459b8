/*
 * Entity for one group of goods, with a title, a plan id, promotion start and end times, an index
 * and top and bottom flags. Every field except bottom and goodsSize has both a getter and a
 * setter. No value is checked, so callers decide what the times and the index mean.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.MarketProduct;
import java.util.List;

public class GroupGoodsInfo extends BaseEntities {
    /**
     * Only read here. Nothing in this class sets it.
     */
    private boolean bottom;
    private List<MarketProduct> goodsList;
    private boolean top;
    private String title;
    private long promotionStartTime;
    private long promotionEndTime;
    private String planId;
    private int index;
    /**
     * Write-only: no getter exists, and nothing ties it to the size of goodsList.
     */
    private int goodsSize;

    public boolean isBottom() {
        return bottom;
    }

    public List<MarketProduct> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MarketProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(long promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public long getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(long promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setGoodsSize(int goodsSize) {
        this.goodsSize = goodsSize;
    }
}
