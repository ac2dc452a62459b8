package com.hs.yjseller.module.treasure.adapter.viewholder;

import com.hs.yjseller.module.treasure.fragment.TreasureRecordStatusFragment;
import com.hs.yjseller.view.DbCountDownView$OnTimerListener;

/** When a record's draw countdown ends, the record list is loaded again to show the result. */
class CountDownListener implements DbCountDownView$OnTimerListener {
    final DbRecordTwoHolder holder;
    final TreasureRecordStatusFragment fragment;

    CountDownListener(DbRecordTwoHolder holder, TreasureRecordStatusFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onTimerFinish() {
        if (fragment.isAdded()) {
            fragment.refresh();
        }
    }
}
