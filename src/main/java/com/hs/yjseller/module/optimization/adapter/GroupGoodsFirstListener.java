package com.hs.yjseller.module.optimization.adapter;

import com.hs.yjseller.view.HmsCountDownView;

/** When a group goods' own countdown ends, its row is bound again to show the new sale state. */
class GroupGoodsFirstListener implements HmsCountDownView.ICountListener {
    final OptimizationAdapter adapter;
    final int position;

    GroupGoodsFirstListener(OptimizationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFinish() {
        adapter.notifyItemChanged(position);
    }
}
