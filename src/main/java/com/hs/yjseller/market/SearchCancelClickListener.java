/*
 * Routes a click on the view it is set on to SearchActivity.searchCancelClick and holds only the
 * activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCancelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchCancelClick();
    }
}
