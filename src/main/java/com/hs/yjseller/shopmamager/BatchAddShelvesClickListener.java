/*
 * Forwards each click on its view to the batch-management screen's addShelvesClick. It keeps no
 * state of its own.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

class BatchAddShelvesClickListener implements View.OnClickListener {
    final GoodsBatchManageActivity_ activity;

    BatchAddShelvesClickListener(GoodsBatchManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addShelvesClick();
    }
}
