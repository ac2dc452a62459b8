package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class Promotion extends BaseObject {
    private String aid;
    private String shopId;
    private List<?> promotionMap;
    private String totalDiscountAmount;

    public String getAid() {
        return aid;
    }

    public String getShopId() {
        return shopId;
    }

    public List<?> getPromotionMap() {
        return promotionMap;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }
}
