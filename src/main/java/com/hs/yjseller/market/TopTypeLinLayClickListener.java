/*
 * Click listener that passes each tap on to typeTxtViewClick of the search activity it holds, and
 * does nothing else.
 */
package com.hs.yjseller.market;

import android.view.View;

class TopTypeLinLayClickListener implements View.OnClickListener {
    final SearchActivity activity;

    TopTypeLinLayClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeTxtViewClick();
    }
}
