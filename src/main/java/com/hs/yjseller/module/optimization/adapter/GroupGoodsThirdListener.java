package com.hs.yjseller.module.optimization.adapter;

import com.hs.yjseller.view.HmsCountDownView;

/** When the second-kill session countdown ends, every row is bound again, since all its goods change state. */
class GroupGoodsThirdListener implements HmsCountDownView.ICountListener {
    final OptimizationAdapter adapter;

    GroupGoodsThirdListener(OptimizationAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
        adapter.notifyDataSetChanged();
    }
}
