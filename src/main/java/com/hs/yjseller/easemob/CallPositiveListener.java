/*
 * Opens the phone's dialler with the platform number from the chat's current conversation row;
 * ACTION_DIAL only fills in the number, so the user still places the call.
 */
package com.hs.yjseller.easemob;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls the platform number.
 */
class CallPositiveListener implements DialogInterface.OnClickListener {
    final SingleChatActivity activity;

    CallPositiveListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.refreshMessageObject.getPlatformMobile())));
    }
}
