/*
 * Click listener for one option row; it reports the position and pid set before the click to the
 * owning adapter's IChangeSelected callback.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.view.View;

class RewardSelectListener implements View.OnClickListener {
    final FxFdRewardListPWAdapter adapter;
    private int position;
    private String pid;

    RewardSelectListener(FxFdRewardListPWAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.iChangeSelected.selectedChanged(position, pid);
    }
}
