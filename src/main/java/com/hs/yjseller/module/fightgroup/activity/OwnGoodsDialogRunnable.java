/*
 * BuySellClickListener defers this through CheckLoginTool for master distribution goods that
 * belong to the viewer. It passes an own-goods notice to D.showCustomHorizontal, with no second
 * button and no listener.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.utils.D;

class OwnGoodsDialogRunnable implements Runnable {

    final BuySellClickListener listener;

    OwnGoodsDialogRunnable(BuySellClickListener buySellClickListener) {
        this.listener = buySellClickListener;
    }

    @Override
    public void run() {
        D.showCustomHorizontal(this.listener.activity, null, "这是您自己的商品哦~", "知道了", null, null);
    }
}
