/*
 * Read-only buy count; as an int it reads as 0 when never filled.
 */
package com.hs.yjseller.entities;

public class PromotionCartGoodsInfo extends BaseEntities {
    private int buyNum;

    public int getBuyNum() {
        return buyNum;
    }
}
