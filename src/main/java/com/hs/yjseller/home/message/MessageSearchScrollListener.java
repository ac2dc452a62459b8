/*
 * Hides the soft keyboard for MessageSearchActivity's search field whenever the list's scroll
 * state changes. onScroll is left empty.
 */
package com.hs.yjseller.home.message;

import android.widget.AbsListView;

import com.hs.yjseller.utils.InputMethodUtil;

class MessageSearchScrollListener implements AbsListView.OnScrollListener {

	MessageSearchScrollListener(MessageSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final MessageSearchActivity activity;


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		InputMethodUtil.hiddenSoftInput(activity, activity.searchEdit);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
