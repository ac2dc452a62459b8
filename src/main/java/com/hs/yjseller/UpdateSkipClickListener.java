/*
 * Skip does the same as enter: it calls enter(), which opens the main screen and closes the update
 * guide.
 */
package com.hs.yjseller;

import android.view.View;

/**
 * Click on the update guide's skip text.
 */
class UpdateSkipClickListener implements View.OnClickListener {

    final UpdateViewsActivity_ activity;

    UpdateSkipClickListener(UpdateViewsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enter();
    }
}
