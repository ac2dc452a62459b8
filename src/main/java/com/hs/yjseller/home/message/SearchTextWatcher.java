/*
 * Debounces search input. After each edit, unless the activity's mode is UNKNOWN, the pending
 * search is cancelled and posted again 300 ms later with the trimmed text.
 */
package com.hs.yjseller.home.message;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(MessageSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final MessageSearchActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.currentModel != SearchModel.UNKNOWN) {
			// Removing the old callback first keeps at most one search pending. For example,
			// typing "ab" quickly posts twice, but only the second post runs, with "ab".
			activity.searchEdit.removeCallbacks(activity.searchSimilarRunnable);
			activity.searchEdit.postDelayed(activity.searchSimilarRunnable.setKeyword(s.toString().trim()), 300);
		}
	}

}
