/*
 * A click calls PasswordForgetActivity.chooseBankCard; the clicked view itself is not looked at.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class PasswordForgetChooseCardClickListener implements View.OnClickListener {

    final PasswordForgetActivity activity;

    PasswordForgetChooseCardClickListener(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseBankCard();
    }
}
