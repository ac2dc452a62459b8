/*
 * Holds one page of a listing: total and current page numbers, the goods on that page and a map of
 * plans keyed by string. Both page numbers are ints that read 0 when unset.
 */
package com.hs.yjseller.entities;

import java.util.HashMap;
import java.util.List;

public class GBGoodsListResp extends BaseEntities {
    private int totalPage;
    private int currentPage;
    private List<GBGood> productList;
    /**
     * The getter returns the stored map itself, or null when it was never populated.
     */
    private HashMap<String, GBPlan> planList;

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<GBGood> getProductList() {
        return productList;
    }

    public HashMap<String, GBPlan> getPlanList() {
        return planList;
    }
}
