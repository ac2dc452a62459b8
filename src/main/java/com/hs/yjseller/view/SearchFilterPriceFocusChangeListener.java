/*
 * Focus listener that runs SearchFilterView.formatPrice each time a price field loses focus;
 * gaining focus does nothing.
 */
package com.hs.yjseller.view;

import android.view.View;

class SearchFilterPriceFocusChangeListener implements View.OnFocusChangeListener {
    final SearchFilterView searchFilterView;

    SearchFilterPriceFocusChangeListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            searchFilterView.formatPrice();
        }
    }
}
