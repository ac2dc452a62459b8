/*
 * Connects the quantity dialog to the detail activity: commit calls reloadJoinNumAndCommitOrder
 * and then stores the count, cancel does nothing, and selecting calls selectJoinNum.
 */
package com.hs.yjseller.module.treasure;

import com.hs.yjseller.view.IndGoodsDialog;

class MyIndDetailDialogListener implements IndGoodsDialog.OnDialogClickListener {
    final MyIndDetailActivity activity;

    MyIndDetailDialogListener(MyIndDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommitOrder(int num) {
        activity.reloadJoinNumAndCommitOrder();
        // The count is written to selQuantity after reloadJoinNumAndCommitOrder has been called.
        activity.selQuantity = num;
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onSelectJoinNum() {
        activity.selectJoinNum();
    }
}
