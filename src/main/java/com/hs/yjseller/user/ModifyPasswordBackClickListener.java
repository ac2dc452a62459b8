/*
 * Closes its ModifyPasswordActivty_ via finish() when the back view is clicked, discarding the
 * screen.
 */
package com.hs.yjseller.user;

import android.view.View;

final class ModifyPasswordBackClickListener implements View.OnClickListener {

    private final ModifyPasswordActivty_ activity;

    ModifyPasswordBackClickListener(ModifyPasswordActivty_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
