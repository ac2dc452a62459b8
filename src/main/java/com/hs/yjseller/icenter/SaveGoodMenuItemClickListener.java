/*
 * Passes a swipe-menu delete through the same path as batch delete, so single and multiple
 * removals share one confirmation and bookkeeping.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;

import java.util.ArrayList;

/** The swipe menu's only item (index 0, "删除") asks to cancel the row's collection. */
class SaveGoodMenuItemClickListener implements OnMenuItemClickListener {
	final SaveGoodActivity activity;

	SaveGoodMenuItemClickListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Any other menu index is ignored.
		if (index == 0) {
			ArrayList<Integer> positions = new ArrayList<Integer>();
			// A one-element list makes this swipe look like a batch delete of just the swiped
			// row's position.
			positions.add(position);
			SaveGoodDeleteClickListener.deletePositions(activity, positions);
		}
		return false;
	}
}
