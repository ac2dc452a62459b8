/*
 * Closes the alarm screen when the alarm dialog's negative button is pressed, without opening the
 * page the alarm was set from.
 */
package com.hs.yjseller;

import android.content.DialogInterface;

/**
 * Cancel on an active alarm: closes it.
 */
class AlarmNegativeListener implements DialogInterface.OnClickListener {

    final ActiveAlarmActivity activity;

    AlarmNegativeListener(ActiveAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
