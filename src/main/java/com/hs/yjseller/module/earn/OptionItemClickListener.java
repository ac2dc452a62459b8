/*
 * Click handler for popup option rows: the row's child position in popupLayout becomes the
 * selected option index, then the popup animates closed.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {
    final StatisticsActionActivity activity;

    OptionItemClickListener(StatisticsActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshTitleAndStatus(activity.popupLayout.indexOfChild(v));
        activity.dismissPopupLayout();
    }
}
