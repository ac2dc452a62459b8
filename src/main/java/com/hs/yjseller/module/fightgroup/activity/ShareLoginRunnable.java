/*
 * Opens direct sharing without shelving (request code 102) for the group-type goods that
 * ShareClickListener2 routes through CheckLoginTool, passing the activity's product, shop detail
 * and topic.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.goodstuff.GoodsDetailShelvesDialog;

class ShareLoginRunnable implements Runnable {

    final ShareClickListener2 listener;

    ShareLoginRunnable(ShareClickListener2 shareClickListener2) {
        this.listener = shareClickListener2;
    }

    @Override
    public void run() {
        GoodsDetailShelvesDialog.startDirectShareNoShelvesForResult(this.listener.activity, 102, this.listener.activity.marketProductDetail, this.listener.activity.shopDetail, this.listener.activity.topic, true);
    }
}
