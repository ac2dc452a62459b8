/*
 * Handles a sort-tab click in four steps. It records a tab-change statistic if the pinned tab has
 * a current title, marks the scroll as tab-driven, syncs the pinned tab view with the adapter's
 * tab view, and smooth-scrolls to the clicked position.
 */
package com.hs.yjseller.shopmamager.shopcar;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView.OnItemClickListener;

class ForOrderSortTabClickListener implements OnItemClickListener {

    final ForOrderActivity activity;

    ForOrderSortTabClickListener(ForOrderActivity activity) {
        this.activity = activity;
    }

 
	@Override
    public void setOnItemClickListener(int position, Object o) {
		if (!Util.isEmpty(activity.pinnedView.getForOrderSortTabCurrentTitle())) {
			IStatistics.getInstance(activity).pageStatisticPromotionTabChange("classify", null, activity.pinnedView.getForOrderSortTabCurrentTitle(),position + "");
		}
        // Set before scrolling so the idle state that ends this scroll skips the
        // first-visible-item check in the recycler scroll listener.
        activity.isClickSortTabView = true;
		activity.synViewStatus(activity.pinnedView, activity.fororderAdapter.getCurrForOrderSortTabView());
	    activity.smoothScrollToPostion(position);

    }
}
