/*
 * Routes a click on the view it is set on to SearchActivity.typeTxtViewClick and holds only the
 * activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ArrowImgClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ArrowImgClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeTxtViewClick();
    }
}
