/*
 * Read-only promotion summary for one shop and aid: a map from String keys to lists of ActionItem,
 * plus the total discount amount as a String.
 */
package com.wellatra.library.net.bean.model;

import java.util.HashMap;
import java.util.ArrayList;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class Promotion extends BaseObject {
    private String aid;
    private String shopId;
    private HashMap<String, ArrayList<ActionItem>> promotionMap;
    /**
     * Kept as text, so any arithmetic on it must parse it first, e.g. "12.50" to a number.
     */
    private String totalDiscountAmount;

    public String getAid() {
        return aid;
    }

    public String getShopId() {
        return shopId;
    }

    public HashMap<String, ArrayList<ActionItem>> getPromotionMap() {
        return promotionMap;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }
}
