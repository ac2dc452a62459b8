/*
 * Forwards the guide's enter tap to the activity's enter(), which marks the first launch done and
 * opens the main screen.
 */
package com.hs.yjseller;

import android.view.View;

/**
 * Click on the guide's enter button.
 */
class LaunchEnterClickListener implements View.OnClickListener {

    final LaunchViewsActivity_ activity;

    LaunchEnterClickListener(LaunchViewsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enter();
    }
}
