package com.hs.yjseller.shopmamager;

import com.hs.yjseller.adapters.CloudProductAdapter;

/**
 * Exits batch mode once the swipe menu has closed: the rows hide their check boxes.
 */
class ExitBatchModeRunnable implements Runnable {
    final CloudGoodsFragment fragment;

    ExitBatchModeRunnable(CloudGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CloudProductAdapter adapter = (CloudProductAdapter) fragment.pullToRefreshListView.getRefreshableView().getBaseAdapter();
        adapter.getSelectedMap().clear();
        adapter.setBatchMode(false);
        adapter.notifyDataSetChanged();
        fragment.isAniming = false;
    }
}
