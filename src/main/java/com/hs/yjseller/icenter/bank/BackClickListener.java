package com.hs.yjseller.icenter.bank;

import android.view.View;

/**
 * Title back button: goes back one step, or closes the screen from step one.
 */
class BackClickListener implements View.OnClickListener {

    final AppendBankCardActivity activity;

    BackClickListener(AppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backClick(v);
    }
}
