/*
 * Handles the cart button click by passing CheckLoginTool.startActivity a CartNavigationTask,
 * which records the tap and opens the cart when it runs.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;

class CartClickListener implements View.OnClickListener {
    final BaseGoodsDetActivity activity;

    CartClickListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        CheckLoginTool.startActivity(activity, new CartNavigationTask(this));
    }
}
