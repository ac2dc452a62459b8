/*
 * Single-choice toggle for delivery-place labels. Clicking the selected label deselects it and
 * clears the location text. Clicking another label resets the styles of every selected label,
 * makes the clicked one the only selection, and shows its text as the location. Any GPS-chosen
 * place is dropped first.
 */
package com.hs.yjseller.view;

import android.view.View;
import android.widget.TextView;

class SearchFilterDeliveryPlaceClickListener implements View.OnClickListener {
    final SearchFilterView searchFilterView;

    SearchFilterDeliveryPlaceClickListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onClick(View v) {
        searchFilterView.gpsSearchFilterItemData = null;
        TextView txt = (TextView) v;
        // selectedDeliveryPlaceTxtViewList holds at most one label after a selection and is empty
        // after a deselection. switchTxtStyle is called with true for a deselected label and false
        // for a selected one.
        if (searchFilterView.selectedDeliveryPlaceTxtViewList
                .contains(txt)) {
            searchFilterView.selectedDeliveryPlaceTxtViewList.remove(txt);
            searchFilterView.switchTxtStyle(txt, true);
            searchFilterView.switchLocationTxtStatus(null);
        } else {
            for (TextView textView : searchFilterView.selectedDeliveryPlaceTxtViewList) {
                searchFilterView.switchTxtStyle(textView, true);
            }
            searchFilterView.selectedDeliveryPlaceTxtViewList.clear();
            searchFilterView.selectedDeliveryPlaceTxtViewList.add(txt);
            searchFilterView.switchTxtStyle(txt, false);
            searchFilterView.switchLocationTxtStatus(txt.getText().toString());
        }
        // The listener gets the current list, which is empty when the click deselected a label.
        if (searchFilterView.iAttributeListener != null) {
            searchFilterView.iAttributeListener.deliverAreaClick(searchFilterView.selectedDeliveryPlaceTxtViewList);
        }
    }
}
