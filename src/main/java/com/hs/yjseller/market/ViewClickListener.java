/*
 * Click listener that passes each tap on to typeTxtViewClick of the search activity it holds, with
 * no state of its own.
 */
package com.hs.yjseller.market;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ViewClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeTxtViewClick();
    }
}
