/*
 * Finishes the FxFdProfileActivity it was built with, whichever view it is set on.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FxFdProfileActivity activity;

    BackClickListener(FxFdProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
