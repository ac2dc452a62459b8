/*
 * Toggles the saved-phone-number dropdown on the confirm-order screen. If the layout is visible,
 * it hides both the list and its layout. Otherwise it shows the layout and, when mobileList has
 * entries, copies them into the adapter, redraws and sizes the ListView to its rows.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the saved numbers with the contacts row under the phone field, or closes them when open.
 */
class AddressListClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;

    AddressListClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.phoneNumberLayout.getVisibility() == View.VISIBLE) {
            activity.phoneNumberList.setVisibility(View.GONE);
            activity.phoneNumberLayout.setVisibility(View.GONE);
            return;
        }
        activity.phoneNumberLayout.setVisibility(View.VISIBLE);
        // With a null or empty mobileList only the layout opens, and the list's visibility and
        // data stay as they were.
        if (activity.mobileList != null && activity.mobileList.size() != 0) {
            // Clearing first stops a second opening from duplicating the numbers.
            activity.phoneNumberAdapter.getDataList().clear();
            activity.phoneNumberAdapter.getDataList().addAll(activity.mobileList);
            activity.phoneNumberAdapter.notifyDataSetChanged();
            activity.phoneNumberList.setVisibility(View.VISIBLE);
            activity.setListViewHeightBasedOnChildren(activity.phoneNumberList);
        }
    }
}
