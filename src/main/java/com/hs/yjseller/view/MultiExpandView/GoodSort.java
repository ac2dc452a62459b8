/*
 * Carries the sort tab fields as the parser filled them. Only sortRule has a setter, so a caller
 * can replace the rule in use while sortRules keeps the list that was read in. goodsSort holds the
 * same type, so sorts nest into a tree of any depth.
 */
package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;
import java.util.List;

/**
 * A sort tab of a goods list (Gson-parsed from the sort config): title, index and rules; may hold child sorts.
 */
public class GoodSort implements Serializable {
    private String sortTitle;
    private int sortIndex;
    private String[] sortRules;
    private String sortRule;
    private boolean defaultSelected;
    private boolean filter;
    /**
     * Read separately from filter; neither value is derived from the other here.
     */
    private int isFilter;
    private List<GoodSort> goodsSort;

    public String getSortTitle() {
        return sortTitle;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String[] getSortRules() {
        return sortRules;
    }

    public String getSortRule() {
        return sortRule;
    }

    public void setSortRule(String sortRule) {
        this.sortRule = sortRule;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public boolean isFilter() {
        return filter;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public List<GoodSort> getGoodsSort() {
        return goodsSort;
    }
}
