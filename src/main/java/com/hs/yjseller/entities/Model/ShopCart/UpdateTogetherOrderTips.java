/*
 * Carries two maps: selected_goods_info maps strings to strings, while promotion_info maps strings
 * to any Object, so values read from it must be cast by the caller. Both start null, and the
 * getters return the stored map itself, not a copy.
 */
package com.hs.yjseller.entities.Model.ShopCart;

import com.hs.yjseller.entities.BaseEntities;

import java.util.HashMap;

public class UpdateTogetherOrderTips extends BaseEntities {
    private HashMap<String, String> selected_goods_info = null;
    private HashMap<String, Object> promotion_info = null;

    public HashMap<String, String> getSelected_goods_info() {
        return this.selected_goods_info;
    }

    public void setSelected_goods_info(HashMap<String, String> selected_goods_info) {
        this.selected_goods_info = selected_goods_info;
    }

    public HashMap<String, Object> getPromotion_info() {
        return this.promotion_info;
    }

    public void setPromotion_info(HashMap<String, Object> promotion_info) {
        this.promotion_info = promotion_info;
    }
}
