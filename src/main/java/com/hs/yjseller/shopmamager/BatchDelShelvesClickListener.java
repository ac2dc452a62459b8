/*
 * Forwards each click on its view to the batch-management screen's delShelvesClick, with no state
 * of its own.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class BatchDelShelvesClickListener implements View.OnClickListener {
    final GoodsBatchManageActivity_ activity;

    BatchDelShelvesClickListener(GoodsBatchManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.delShelvesClick();
    }
}
