/*
 * Forwards each click on its view to the batch-management screen's delClick, with no state of its
 * own.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class BatchDelClickListener implements View.OnClickListener {
    final GoodsBatchManageActivity_ activity;

    BatchDelClickListener(GoodsBatchManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.delClick();
    }
}
