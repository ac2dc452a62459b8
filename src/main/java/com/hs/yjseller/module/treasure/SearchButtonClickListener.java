package com.hs.yjseller.module.treasure;

import android.view.View;

/**
 * The button beside the keyword in the result bar leaves the treasure search.
 */
class SearchButtonClickListener implements View.OnClickListener {
    final IndSearchActivity activity;

    SearchButtonClickListener(IndSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
