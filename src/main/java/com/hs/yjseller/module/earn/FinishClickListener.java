/*
 * Click handler that closes the activity it was created with.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final StChartActivity activity;

    FinishClickListener(StChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
