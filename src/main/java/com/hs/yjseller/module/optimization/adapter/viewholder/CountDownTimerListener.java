package com.hs.yjseller.module.optimization.adapter.viewholder;

import com.hs.yjseller.module.optimization.view.ComponentCountDownView;

/**
 * When the countdown to the activity start ends, the rows are bound again so the countdown turns
 * to the end time. After the end nothing is restarted.
 */
class CountDownTimerListener implements ComponentCountDownView.OnTimerListener {
    final CountDownOneViewHolder viewHolder;

    CountDownTimerListener(CountDownOneViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onTimerFinish() {
        if (viewHolder.componentInfo != null && viewHolder.componentInfo.getEndTime() * 1000L > System.currentTimeMillis()) {
            viewHolder.mAdapter.notifyDataSetChanged();
        }
    }
}
