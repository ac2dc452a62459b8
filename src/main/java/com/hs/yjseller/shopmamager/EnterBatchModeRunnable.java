package com.hs.yjseller.shopmamager;

import com.hs.yjseller.adapters.CloudProductAdapter;

/**
 * Enters batch mode once the swipe menu has closed: the rows show their check boxes.
 */
class EnterBatchModeRunnable implements Runnable {
    final CloudGoodsFragment fragment;

    EnterBatchModeRunnable(CloudGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CloudProductAdapter adapter = (CloudProductAdapter) fragment.pullToRefreshListView.getRefreshableView().getBaseAdapter();
        adapter.getSelectedMap().clear();
        adapter.setBatchMode(true);
        adapter.notifyDataSetChanged();
        fragment.isAniming = false;
    }
}
