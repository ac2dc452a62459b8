/*
 * Filter criteria for a search: a price bound pair, a category id, selected areas, an
 * extra-service string, a scenario and selected property tags. The class only stores and returns
 * these values. It does no validation or conversion, and each field starts null.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.view.MultiExpandView.FilterArea;

import java.util.List;

public class SearchFilterPropertyRequest extends BaseEntities {

// 挑选价格

    private String lowSellPricelt;
    /**
     * lowSellPricelt and lowSellPricegt are separate strings. Nothing here checks that they parse
     * as numbers or that they form an ordered range.
     */
    private String lowSellPricegt;


    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    // 品类 id
    private String category_id;


    public String getLowSellPricegt() {
        return lowSellPricegt;
    }

    public void setLowSellPricegt(String lowSellPricegt) {
        this.lowSellPricegt = lowSellPricegt;
    }

    public String getLowSellPricelt() {
        return lowSellPricelt;
    }

    public void setLowSellPricelt(String lowSellPricelt) {
        this.lowSellPricelt = lowSellPricelt;
    }

    private List<FilterArea> areaList;

    public List<FilterArea> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<FilterArea> areaList) {
        this.areaList = areaList;
    }

    private String extraService;

    public String getExtraService() {
        return extraService;
    }

    public void setExtraService(String extraService) {
        this.extraService = extraService;
    }

    private String scenarios; // 场景

    public String getScenarios() {
        return scenarios;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }


    /**
     * The setter stores the given list reference itself, so later changes the caller makes to that
     * list show through getAttr_info.
     */
    private List<PropertyTag> attr_info;

    public List<PropertyTag> getAttr_info() {
        return attr_info;
    }

    public void setAttr_info(List<PropertyTag> attr_info) {
        this.attr_info = attr_info;
    }
}
