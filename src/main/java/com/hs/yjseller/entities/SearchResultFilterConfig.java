/*
 * Current choices of a search result filter: an extra-service string, a low and a max price, the
 * areas, the services and the selected property tags. The class only stores them. Every field
 * starts null, and nothing here relates the prices or lists to each other.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.view.MultiExpandView.FilterArea;
import com.hs.yjseller.view.MultiExpandView.FilterService;

import java.util.List;

public class SearchResultFilterConfig extends BaseEntities {
    private String extraService;//	extra_service	支持出服务集合	String	1,2,3
    /**
     * lowPrice and maxPrice are strings. No parsing or ordering check is done here, so either may
     * be null or non-numeric.
     */
    private String lowPrice;
    private String maxPrice;
    private List<FilterArea> areaList;
    private List<FilterService> serviceList;

    /**
     * Stored by reference, so changes made to the caller's list after setSelectedPropertyTagList
     * are visible here too.
     */
    private List<PropertyTag> selectedPropertyTagList;

    public String getExtraService() {
        return extraService;
    }

    public void setExtraService(String extraService) {
        this.extraService = extraService;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public List<FilterArea> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<FilterArea> areaList) {
        this.areaList = areaList;
    }

    public List<FilterService> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<FilterService> serviceList) {
        this.serviceList = serviceList;
    }

    public List<PropertyTag> getSelectedPropertyTagList() {
        return selectedPropertyTagList;
    }

    public void setSelectedPropertyTagList(List<PropertyTag> selectedPropertyTagList) {
        this.selectedPropertyTagList = selectedPropertyTagList;
    }
}
