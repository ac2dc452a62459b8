/*
 * Marks the swiped row and then asks ShopAttentionActivity to cancel following its shop.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;

/** The swipe menu's "取消关注" (index 0) cancels following the row's shop. */
class ShopAttentionMenuItemClickListener implements OnMenuItemClickListener {
	final ShopAttentionActivity activity;

	ShopAttentionMenuItemClickListener(ShopAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		if (index == 0) {
			// The position must be stored before cancelShopAttention() runs, because the activity
			// learns which row to act on from deletePosition.
			activity.deletePosition = position;
			activity.cancelShopAttention();
		}
		return false;
	}
}
