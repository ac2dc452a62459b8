package com.hs.yjseller.module.treasure.adapter.viewholder;

import com.hs.yjseller.view.DbCountDownView$OnTimerListener;

/** When the draw countdown ends, the detail is loaded again from page 1 to show the result. */
class DbDetailTimerListener implements DbCountDownView$OnTimerListener {
    final DbDetailBannerHolder holder;

    DbDetailTimerListener(DbDetailBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTimerFinish() {
        if (!holder.myIndDetailActivity.isFinishing()) {
            holder.myIndDetailActivity.onHeaderRefresh();
        }
    }
}
