/*
 * Handles SearchView's single button, which acts as cancel or confirm according to iBtnStatus. It
 * reports that status to the listener, hides the keyboard, moves focus to the root view and
 * applies the unfocused backgrounds.
 */
package com.hs.yjseller.view.searchView;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final SearchView searchView;

    CancelClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view) {
        if (searchView.mListener != null)
            searchView.mListener.onAction(searchView.iBtnStatus);
        searchView.hideSoftInput();
        searchView. bSearchEditTextFocusable = false;
        searchView.et_search.setBackgroundResource(searchView.mSearchEditTextUnfocusableResId);
        searchView. mRootView.requestFocus();
        searchView. mRootView.setBackgroundColor(searchView.mRootViewUnFocusableBgColor);
        // Cancel clears the text, hides the button and recentres the hint; a confirm press instead
        // turns the button back into cancel, leaving the text in place.
        if(searchView.iBtnStatus == SearchView.SEARCHVIEW_ACTION_CANCEL){
            searchView.et_search.setText("");
            searchView.tv_button.setVisibility(View.GONE);
            searchView.et_search.setHorizontalCenter(true);
        }else{
            searchView.setButtonStatusAndText(SearchView.SEARCHVIEW_ACTION_CANCEL);
        }
    }
}
