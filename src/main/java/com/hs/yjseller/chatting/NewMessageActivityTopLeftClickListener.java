/*
 * Closes the notice screen when its top-left view is tapped, by calling finish on the activity
 * directly.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class NewMessageActivityTopLeftClickListener implements View.OnClickListener {
    final NewMessageActivity activity;

    NewMessageActivityTopLeftClickListener(NewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
