package com.hs.yjseller.easemob;

import android.view.View;

/**
 * A failed load of the frequent phrases: tap to load again.
 */
class CyyNoDataClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    CyyNoDataClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cyy_layout_no_data_layout.setVisibility(View.GONE);
        activity.bankProgressBar.setVisibility(View.VISIBLE);
        activity.requestFrequentSentences();
    }
}
