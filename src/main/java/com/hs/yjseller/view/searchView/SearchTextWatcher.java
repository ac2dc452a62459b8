package com.hs.yjseller.view.searchView;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * While the field has focus, typed text turns the button into search and an emptied field turns
 * it back to cancel; every change goes to the listener.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchView searchView;

    SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchView.bSearchEditTextFocusable) {
            searchView.setButtonStatusAndText(s.length() == 0 ? SearchView.SEARCHVIEW_ACTION_CANCEL : SearchView.SEARCHVIEW_ACTION_SEARCH);
        }
        if (searchView.mListener != null) {
            searchView.mListener.onTextChanged(s.toString());
        }
    }
}
