/*
 * Reacts to each edit of the search box.
 */
package com.hs.yjseller.module.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

/** Typing switches the cancel/search button and, after a short pause, asks for suggestions; an empty box hides them. */
class SearchTextWatcher implements TextWatcher {
    final AbstractSearchResultActivity activity;

    SearchTextWatcher(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.switchCancelSearchBtn();
        // A pending suggestion request is removed first, so only the last pause fires. Typing "a"
        // then "b" quickly drops the request for "a".
        activity.removeAssociationCallBack();
        // Text of only spaces counts as empty and clears the suggestions.
        if (Util.isEmpty(s.toString().trim())) {
            activity.relatedAdapter.getDataList().clear();
            activity.relatedAdapter.notifyDataSetChanged();
            activity.relatedRecyclerView.setVisibility(View.GONE);
        } else if (activity.isHistoryVisibility()) {
            activity.searchEditTxt.postDelayed(activity.searchAssociationRunnable, 300);
        }
    }
}
