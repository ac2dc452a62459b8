/*
 * Forwards the filter panel's OK and reset buttons to the listener registered on SearchTabView,
 * passing status, channel, categories, brands and property tags through unchanged.
 */
package com.hs.yjseller.view.search;

import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.view.SearchFilterView;

import java.util.List;

class FilterButtonListener implements SearchFilterView.OnButtonClickListener {

    final SearchTabView tabView;

    FilterButtonListener(SearchTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void ok(String statusId, String channel, List<Object> categoryId, List<Object> brand, List<PropertyTag> propertyList) {
        if (tabView.onButtonClickListener != null) {
            tabView.onButtonClickListener.ok(statusId, channel, categoryId, brand, propertyList);
        }
        // The panel closes on OK even when no outer listener is set; reset leaves it open.
        tabView.hiddenFilterView();
    }

    @Override
    public void reset() {
        if (tabView.onButtonClickListener != null) {
            tabView.onButtonClickListener.reset();
        }
    }
}
