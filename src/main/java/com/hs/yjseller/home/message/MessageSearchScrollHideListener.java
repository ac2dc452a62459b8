/*
 * Hides the soft keyboard for the activity's search field on every scroll state change of the
 * list. The per-frame onScroll callback does nothing.
 */
package com.hs.yjseller.home.message;

import android.widget.AbsListView;

import com.hs.yjseller.utils.InputMethodUtil;

class MessageSearchScrollHideListener implements AbsListView.OnScrollListener {

	MessageSearchScrollHideListener(MessageSearchActivity activity) {
		super();
		this.activity = activity;
	}
	
	final MessageSearchActivity activity;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every state transition, not only when a scroll starts.
		InputMethodUtil.hiddenSoftInput(activity, activity.searchEdit);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
