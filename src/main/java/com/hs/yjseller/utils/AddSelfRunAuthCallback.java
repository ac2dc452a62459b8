package com.hs.yjseller.utils;

import com.hs.yjseller.market.AddSelfRunActivity;

/** Runs once the user is logged in and authenticated: opens the self-run goods editor. */
class AddSelfRunAuthCallback implements Runnable {
    final SelectAddGoodsDialog dialog;

    AddSelfRunAuthCallback(SelectAddGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        AddSelfRunActivity.startAddActivity(dialog.context);
    }
}
