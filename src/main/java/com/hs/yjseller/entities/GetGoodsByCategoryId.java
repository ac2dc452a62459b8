/*
 * Collects eleven String query parameters for a goods listing: shelf state, recommend and top
 * flags, order field and order type, categories, commission ratio, product type, source and two
 * category switches. All are write-only through setters and stay null when unset.
 */
package com.hs.yjseller.entities;

public class GetGoodsByCategoryId extends BaseEntities {
    private String shelves;
    /**
     * The flag-like fields are Strings, not booleans, so whatever text the caller passes is kept
     * as is, with no check.
     */
    private String is_recommend;
    private String is_top;
    private String order_field;
    private String order_type;
    private String categorys;
    private String wp_commission_ratio;
    private String product_type;
    private String source;
    private String is_category;
    private String is_not_in_current_categorys;

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setOrder_field(String order_field) {
        this.order_field = order_field;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public void setWp_commission_ratio(String wp_commission_ratio) {
        this.wp_commission_ratio = wp_commission_ratio;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIs_category(String is_category) {
        this.is_category = is_category;
    }

    /**
     * Kept apart from is_category. The two setters are independent, and neither clears or changes
     * the other.
     */
    public void setIs_not_in_current_categorys(String is_not_in_current_categorys) {
        this.is_not_in_current_categorys = is_not_in_current_categorys;
    }
}
