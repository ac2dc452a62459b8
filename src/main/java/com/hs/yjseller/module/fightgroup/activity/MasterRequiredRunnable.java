/*
 * Explains to the viewer why self goods can't be resold, picking one of two messages by whether
 * the app's shop has an empty master shop id.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.utils.D;

class MasterRequiredRunnable implements Runnable {

    final BuySellClickListener listener;

    MasterRequiredRunnable(BuySellClickListener buySellClickListener) {
        this.listener = buySellClickListener;
    }

    @Override
    public void run() {
        // With no master, a second button text and a MasterRequestClickListener are passed. With a
        // master already set, only "知道了" is passed, with no listener.
        if (VkerApplication.getInstance().getShop().isMasterShopIdEmpty()) {
            D.showCustomHorizontal(this.listener.activity, null, "你没有拜Ta为师，还不能代销哦~", "知道了", "我要拜师", new MasterRequestClickListener(this));
        } else {
            D.showCustomHorizontal(this.listener.activity, null, "你已经有师傅了\n不能再代销其他人的自营商品哦~", "知道了", null, null);
        }
    }
}
