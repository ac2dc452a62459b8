/*
 * Holds the parameters of a paged detail lookup for one goods id, with a shop type and an int find
 * type.
 */
package com.hs.yjseller.entities;

public class GetJoinDetailRequest extends BaseEntities {
    private String goodsId;
    private String shopType;
    /**
     * findType and page are ints that default to 0 until set, while the two String fields default
     * to null.
     */
    private int findType;
    private int page;

    public void setFindType(int findType) {
        this.findType = findType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
