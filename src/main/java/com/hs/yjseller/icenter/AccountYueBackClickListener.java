/*
 * Forwards any click on its view to common_toplayout_left of the AccountYueActivity_ it was built
 * with; it holds no other state.
 */
package com.hs.yjseller.icenter;

import android.view.View;

final class AccountYueBackClickListener implements View.OnClickListener {

    private final AccountYueActivity_ activity;

    AccountYueBackClickListener(AccountYueActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
