/*
 * Gives SearchView its focused look when the search box gains focus: focused backgrounds,
 * left-aligned text and a visible button, followed by a FOCUS action to the listener. Losing focus
 * is ignored here; CancelClickListener restores the unfocused look.
 */
package com.hs.yjseller.view.searchView;

import android.view.View;

class SearchEditFocusListener implements View.OnFocusChangeListener {

    final SearchView searchView;

    SearchEditFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            searchView.bSearchEditTextFocusable = true;
            searchView.et_search.setBackgroundResource(searchView.mSearchEditTextFocusableResId);
            searchView.et_search.setHorizontalCenter(false);
            searchView. tv_button.setVisibility(View.VISIBLE);
            // With empty text the button keeps its current mode; once text exists it becomes
            // confirm, so a tap submits the search.
            if (searchView.et_search.getText().toString().isEmpty())
                searchView. setButtonStatusAndText(searchView.iBtnStatus);
            else
                searchView. setButtonStatusAndText(SearchView.SEARCHVIEW_ACTION_SEARCH);
            searchView.mRootView.setBackgroundColor(searchView.mRootViewFocusableBgColor);
            if (searchView.mListener != null) {
                searchView.mListener.onAction(SearchView.SEARCHVIEW_ACTION_FOCUS);
            }
        }
    }
}
