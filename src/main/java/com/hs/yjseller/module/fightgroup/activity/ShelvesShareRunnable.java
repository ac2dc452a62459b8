/*
 * Final step of the share-to-buy dialog: after ColorDialogCallback's next button and
 * CheckLoginTool.startActivity, it opens the shelves share with request code 101.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.goodstuff.GoodsDetailShelvesDialog;

class ShelvesShareRunnable implements Runnable {

    final ColorDialogCallback callback;

    ShelvesShareRunnable(ColorDialogCallback colorDialogCallback) {
        this.callback = colorDialogCallback;
    }

    @Override
    public void run() {
        // The topic is read from the segue goods, not from activity.topic, so this path sees
        // whatever was last written to the segue.
        GoodsDetailShelvesDialog.startDirectShareShelvesForResult(this.callback.listener.activity, 101, this.callback.listener.activity.marketProductDetail, this.callback.listener.activity.shopDetail, ((BaseGoodsDetActivityOld) this.callback.listener.activity).segue.getGoods().getTopic(), true, this.callback.listener.activity.isIMShareShelves());
    }
}
