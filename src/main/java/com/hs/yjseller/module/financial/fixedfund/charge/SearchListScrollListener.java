/*
 * Scroll listener on the bank search results list. Every scroll state change, including the return
 * to idle, hides the soft keyboard from the search field, and per-frame onScroll calls are
 * ignored.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.widget.AbsListView;

import com.hs.yjseller.utils.InputMethodUtil;

class SearchListScrollListener implements AbsListView.OnScrollListener {
    
    final FxFdBankSearchActivity activity;

    SearchListScrollListener(FxFdBankSearchActivity act) {
        this.activity = act;
    }
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    InputMethodUtil.hiddenSoftInput(activity, activity.searchEdit);
	}

}
