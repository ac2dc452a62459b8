package com.hs.yjseller.view;

/**
 * A choice cell of the search filter panel: the name shown and the filter object it stands for
 * (a FilterService, a FilterArea or the GPS area).
 */
class FilterItemData {
    final SearchFilterView searchFilterView;
    final String name;
    final Object data;

    FilterItemData(SearchFilterView searchFilterView, String name, Object data) {
        this.searchFilterView = searchFilterView;
        this.name = name;
        this.data = data;
    }
}
