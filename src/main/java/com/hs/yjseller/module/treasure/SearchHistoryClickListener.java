/*
 * When clicked, asks the search activity to show its history view by calling showHistoryOrResult
 * with true.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
    final IndSearchActivity activity;

    SearchHistoryClickListener(IndSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showHistoryOrResult(true);
    }
}
