/*
 * Passes clicks on the secret view to RegisterActivity_'s own onClick with that view, so that
 * method decides the action.
 */
package com.hs.yjseller.user;

import android.view.View;

final class RegisterSecretClickListener implements View.OnClickListener {

    private final RegisterActivity_ activity;

    RegisterSecretClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // RegisterActivity dispatches its buttons by view id.
        activity.onClick(view);
    }
}
