/*
 * Click listener that opens ShareProActivity from the task list activity.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.view.View;

class ShareProClickListener implements View.OnClickListener {
    ShareProClickListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ShareProActivity.startActivity(this.activity);
    }

    final ShareTaskListActivity activity;
}
