/*
 * Multi-choice toggle for one service filter item. Each click adds or removes serviceItem in
 * selectedServiceList and its name in serviceCheckList, flips the label's style, then passes the
 * name list to iAttributeListener.
 */
package com.hs.yjseller.view;

import android.view.View;
import android.widget.TextView;

class SearchFilterServiceClickListener implements View.OnClickListener {
    final SearchFilterView searchFilterView;
    final FilterItemData serviceItem;

    SearchFilterServiceClickListener(SearchFilterView searchFilterView, FilterItemData serviceItem) {
        this.searchFilterView = searchFilterView;
        this.serviceItem = serviceItem;
    }

    @Override
    public void onClick(View v) {
        TextView txt = (TextView) v;
        // The two lists change together, so serviceCheckList holds the names of the selected
        // items. List.remove drops only the first equal name, which matters if two items share a
        // name.
        if (searchFilterView.selectedServiceList.contains(serviceItem)) {
            searchFilterView.selectedServiceList.remove(serviceItem);
            searchFilterView.serviceCheckList.remove(serviceItem.name);
            searchFilterView.switchTxtStyle(txt, true);
        } else {
            searchFilterView.selectedServiceList.add(serviceItem);
            searchFilterView.serviceCheckList.add(serviceItem.name);
            searchFilterView.switchTxtStyle(txt, false);
        }
        if (searchFilterView.iAttributeListener != null) {
            searchFilterView.iAttributeListener.serviceClick(searchFilterView.serviceCheckList);
        }
    }
}
