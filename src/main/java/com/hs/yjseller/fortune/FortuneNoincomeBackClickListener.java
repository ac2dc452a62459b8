/*
 * Closes FortuneNoincomeActivity_ when its back button is tapped, keeping the activity it was
 * built with.
 */
package com.hs.yjseller.fortune;

import android.view.View;

final class FortuneNoincomeBackClickListener implements View.OnClickListener {

    private final FortuneNoincomeActivity_ activity;

    FortuneNoincomeBackClickListener(FortuneNoincomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
