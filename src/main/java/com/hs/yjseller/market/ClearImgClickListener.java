/*
 * Routes a click on the view it is set on to SearchActivity.clearImgClick and holds only the
 * activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ClearImgClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearImgClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearImgClick();
    }
}
