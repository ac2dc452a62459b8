/*
 * Click handler that clears the delivery-place filter. It drops the GPS-chosen place, clears the
 * location text, and resets the delivery-place views.
 */
package com.hs.yjseller.view;

import android.view.View;

class SearchFilterResetDeliveryClickListener implements View.OnClickListener {
    final SearchFilterView searchFilterView;

    SearchFilterResetDeliveryClickListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onClick(View v) {
        searchFilterView.gpsSearchFilterItemData = null;
        searchFilterView.switchLocationTxtStatus(null);
        searchFilterView.resetDeliveryPlaceView();
    }
}
