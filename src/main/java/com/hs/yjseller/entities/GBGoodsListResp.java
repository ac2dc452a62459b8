package com.hs.yjseller.entities;

import java.util.List;

public class GBGoodsListResp extends BaseEntities {
    private int totalPage;
    private int currentPage;
    private List<?> productList;
    private List<?> planList;

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<?> getProductList() {
        return productList;
    }

    public List<?> getPlanList() {
        return planList;
    }
}
