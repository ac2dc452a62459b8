/*
 * Holds one page of MarketProduct entries. The no-argument constructor leaves the list null, so
 * getMarketProductList can return null; the other constructor keeps the passed list by reference.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class GoodStuffPage extends BaseEntities {
    private List<MarketProduct> marketProductList;

    public GoodStuffPage() {
    }

    public GoodStuffPage(List<MarketProduct> marketProductList) {
        this.marketProductList = marketProductList;
    }

    public List<MarketProduct> getMarketProductList() {
        return marketProductList;
    }
}
