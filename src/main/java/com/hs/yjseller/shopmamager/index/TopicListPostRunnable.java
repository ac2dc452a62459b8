package com.hs.yjseller.shopmamager.index;

import android.view.View;
import android.view.ViewGroup;

/**
 * The topic list sits in the scrolling header, so it is given the full height of its rows once
 * they are laid out.
 */
class TopicListPostRunnable implements Runnable {
    final ShopHomeActivity activity;

    TopicListPostRunnable(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View row = activity.shopTopicRv.getChildAt(0);
        if (row != null) {
            ViewGroup.LayoutParams params = activity.shopTopicRv.getLayoutParams();
            params.height = row.getHeight() * activity.mShopTopicAdapter.getItemCount();
            activity.shopTopicRv.setLayoutParams(params);
        }
    }
}
