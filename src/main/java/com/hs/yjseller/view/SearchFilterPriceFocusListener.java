/*
 * Focus listener that calls SearchFilterView.formatPrice once a price field loses focus, and
 * ignores focus gains.
 */
package com.hs.yjseller.view;

import android.view.View;

class SearchFilterPriceFocusListener implements View.OnFocusChangeListener {
    final SearchFilterView searchFilterView;

    SearchFilterPriceFocusListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            searchFilterView.formatPrice();
        }
    }
}
