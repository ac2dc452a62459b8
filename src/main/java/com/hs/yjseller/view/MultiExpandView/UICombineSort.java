package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;
import java.util.List;

/**
 * Sort config of a goods list (Gson-parsed): the sort tabs, the display choices and the filter config.
 */
public class UICombineSort implements Serializable {
    private List<GoodSort> sortList;
    private List<GoodExhibit> exhibitList;
    private FilterConfig filterConfig;

    public List<GoodSort> getSortList() {
        return sortList;
    }

    public List<GoodExhibit> getExhibitList() {
        return exhibitList;
    }

    public FilterConfig getFilterConfig() {
        return filterConfig;
    }
}
