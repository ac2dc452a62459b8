/*
 * Closes its RegisterActivity_ via finish() when the back view is clicked, leaving registration.
 */
package com.hs.yjseller.user;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {

    private final RegisterActivity_ activity;

    RegisterBackClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
