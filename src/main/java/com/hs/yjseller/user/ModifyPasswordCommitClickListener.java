/*
 * Calls commit() on its ModifyPasswordActivty_ when the commit view is clicked, submitting the
 * password change.
 */
package com.hs.yjseller.user;

import android.view.View;

final class ModifyPasswordCommitClickListener implements View.OnClickListener {

    private final ModifyPasswordActivty_ activity;

    ModifyPasswordCommitClickListener(ModifyPasswordActivty_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commit();
    }
}
