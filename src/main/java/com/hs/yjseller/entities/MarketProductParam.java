/*
 * Collects the parameters of a market product query: shop ids, a category limit and index, shelf
 * state, goods and category id lists, scenarios, a location with city name, classify and label
 * values, an order type, aid, an int source, two price values, an extra service and check types,
 * plus area and property-tag filter selections. Every field is write-only through its own setter.
 * Strings and lists stay null when unset, while source stays 0.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.view.MultiExpandView.FilterArea;

import java.util.List;

public class MarketProductParam extends BaseEntities {
    private String md_shop_id;
    private String category_limit;
    private String category_index;
    private String select_sku_filed;
    private String shelves;
    private String other_shop_id;
    /**
     * GetGoodsByCategoryId also has this String field; here too it is stored as the given text.
     */
    private String is_not_in_current_categorys;
    private String is_return_top_recommend_icon;
    /**
     * categorys and category_ids both carry categories, one as a String and one as a list. Their
     * setters are independent, and neither field is derived from the other.
     */
    private String categorys;
    private String master_shop_id;
    private List<String> goods_ids;
    private List<String> category_ids;
    private String scenarios;
    /**
     * Latitude and longitude are Strings, so coordinates are kept exactly as passed, with no range
     * check.
     */
    private String latitude;
    private String longitude;
    private String cityName;
    private String category_id;
    private String classify_id;
    private String label;
    private String order_type;
    private String aid;
    /**
     * source is the only int here, so an unset source cannot be told apart from an explicit 0.
     */
    private int source;
    /**
     * Both price values are text; this class does no numeric check and no comparison between them.
     */
    private String lowSellPricegt;
    private String lowSellPricelt;
    private String extraService;
    private List<String> checkType;
    private List<FilterArea> areaList;
    private List<PropertyTag> attr_info;

    public void setMd_shop_id(String md_shop_id) {
        this.md_shop_id = md_shop_id;
    }

    public void setCategory_limit(String category_limit) {
        this.category_limit = category_limit;
    }

    public void setCategory_index(String category_index) {
        this.category_index = category_index;
    }

    public void setSelect_sku_filed(String select_sku_filed) {
        this.select_sku_filed = select_sku_filed;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setOther_shop_id(String other_shop_id) {
        this.other_shop_id = other_shop_id;
    }

    public void setIs_not_in_current_categorys(String is_not_in_current_categorys) {
        this.is_not_in_current_categorys = is_not_in_current_categorys;
    }

    public void setIs_return_top_recommend_icon(String is_return_top_recommend_icon) {
        this.is_return_top_recommend_icon = is_return_top_recommend_icon;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public void setMaster_shop_id(String master_shop_id) {
        this.master_shop_id = master_shop_id;
    }

    /**
     * Each list setter keeps the caller's list itself, so later changes the caller makes to
     * goods_ids, category_ids, checkType, areaList or attr_info are seen by this object.
     */
    public void setGoods_ids(List<String> goods_ids) {
        this.goods_ids = goods_ids;
    }

    public void setCategory_ids(List<String> category_ids) {
        this.category_ids = category_ids;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setLowSellPricegt(String lowSellPricegt) {
        this.lowSellPricegt = lowSellPricegt;
    }

    public void setLowSellPricelt(String lowSellPricelt) {
        this.lowSellPricelt = lowSellPricelt;
    }

    public void setExtraService(String extraService) {
        this.extraService = extraService;
    }

    public void setCheckType(List<String> checkType) {
        this.checkType = checkType;
    }

    /**
     * The filter area and property-tag lists come from the view and search packages, and their
     * elements are stored untouched.
     */
    public void setAreaList(List<FilterArea> areaList) {
        this.areaList = areaList;
    }

    public void setAttr_info(List<PropertyTag> attr_info) {
        this.attr_info = attr_info;
    }
}
