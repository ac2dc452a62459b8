/*
 * Records a "cart"/"tap" statistic under the current page name and the activity's segue, then
 * opens ShopCarActivity with false as its second argument. It reaches the activity through the
 * CartClickListener that created it.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.ShopCarActivity;

class CartNavigationTask implements Runnable {
    final CartClickListener listener;

    CartNavigationTask(CartClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "cart", "tap", listener.activity.segue);
        ShopCarActivity.startActivity(listener.activity, false);
    }
}
