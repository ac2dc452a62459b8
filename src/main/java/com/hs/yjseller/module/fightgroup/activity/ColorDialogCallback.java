/*
 * Callback for the share-required dialog built in BuySellClickListener. The next button passes a
 * ShelvesShareRunnable to CheckLoginTool.startActivity, and cancel changes nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.app.Dialog;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.view.ColorBtnsDialog$OnColorDialogCallBack;

class ColorDialogCallback implements ColorBtnsDialog$OnColorDialogCallBack {

    final BuySellClickListener listener;

    ColorDialogCallback(BuySellClickListener buySellClickListener) {
        this.listener = buySellClickListener;
    }

    @Override
    public void next(Dialog clickBtnLeft) {
        CheckLoginTool.startActivity(this.listener.activity, new ShelvesShareRunnable(this));
    }

    @Override
    public void cancel(Dialog dialog) {
    }
}
