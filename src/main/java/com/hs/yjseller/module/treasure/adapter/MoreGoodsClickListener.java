/*
 * Starts the global buyer search with the adapter's keyWord as read at tap time, so it follows
 * later keyword changes; the third argument is null.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.view.View;

import com.hs.yjseller.module.search.GlobalSearchResultActivity;

/** "More": searches all goods for the same keyword. */
class MoreGoodsClickListener implements View.OnClickListener {
	final IndSearchResultAdapter adapter;

	MoreGoodsClickListener(IndSearchResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		GlobalSearchResultActivity.startBuyerSearchDefaultWordActivity(adapter.context, adapter.keyWord, null);
	}
}
