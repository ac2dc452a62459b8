/*
 * Forwards the update guide's enter tap to enter(), which opens the main screen and closes the
 * guide.
 */
package com.hs.yjseller;

import android.view.View;

/**
 * Click on the update guide's enter button.
 */
class UpdateEnterClickListener implements View.OnClickListener {

    final UpdateViewsActivity_ activity;

    UpdateEnterClickListener(UpdateViewsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enter();
    }
}
