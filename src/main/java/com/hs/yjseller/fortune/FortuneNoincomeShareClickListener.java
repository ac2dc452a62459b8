/*
 * Sends taps on FortuneNoincomeActivity_'s share button to the activity's rightClick, which does
 * the sharing.
 */
package com.hs.yjseller.fortune;

import android.view.View;

final class FortuneNoincomeShareClickListener implements View.OnClickListener {

    private final FortuneNoincomeActivity_ activity;

    FortuneNoincomeShareClickListener(FortuneNoincomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
