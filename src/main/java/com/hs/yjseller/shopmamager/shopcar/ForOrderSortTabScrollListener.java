/*
 * Each time the sort-tab view reports a scroll change, resyncs the pinned tab view with the
 * adapter's current tab view through the activity; the offset t is not used.
 */
package com.hs.yjseller.shopmamager.shopcar;

import com.hs.yjseller.view.UIComponent.ForOrderSortTabView.OnScrollChangedListener;

class ForOrderSortTabScrollListener implements OnScrollChangedListener {

    final ForOrderActivity activity;

    ForOrderSortTabScrollListener(ForOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int t) {
    	activity.synViewStatus(activity.pinnedView, activity.fororderAdapter.getCurrForOrderSortTabView());
    }

}
