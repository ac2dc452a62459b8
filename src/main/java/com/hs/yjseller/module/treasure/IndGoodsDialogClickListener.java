/*
 * On commit, the chosen count is written to selQuantity before reloadJoinNumAndCommitOrder runs,
 * so that call sees the dialog's number. A request to pick the count goes to selectJoinNum.
 */
package com.hs.yjseller.module.treasure;

import com.hs.yjseller.view.IndGoodsDialog;

/**
 * Passes IndGoodsDialog button events to IndGoodsDetailActivity. Cancelling the dialog does
 * nothing here.
 */
class IndGoodsDialogClickListener implements IndGoodsDialog.OnDialogClickListener {
    final IndGoodsDetailActivity activity;

    IndGoodsDialogClickListener(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommitOrder(int num) {
        activity.selQuantity = num;
        activity.reloadJoinNumAndCommitOrder();
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onSelectJoinNum() {
        activity.selectJoinNum();
    }
}
