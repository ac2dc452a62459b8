/*
 * Closes MultiImageDetailActivity when its close control is tapped.
 */
package com.hs.yjseller.goodstuff;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MultiImageDetailActivity activity;

    CloseClickListener(MultiImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
