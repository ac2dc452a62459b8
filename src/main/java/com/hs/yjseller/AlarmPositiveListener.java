package com.hs.yjseller;

import android.content.DialogInterface;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.webview.BaseWebViewActivity;

/**
 * OK on an active alarm: opens the page the alarm was set from, then closes the alarm.
 */
class AlarmPositiveListener implements DialogInterface.OnClickListener {

    final ActiveAlarmActivity activity;

    AlarmPositiveListener(ActiveAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.params != null) {
            BaseActivity.startActivity(activity, BaseWebViewActivity.class, activity.params);
        }
        activity.finish();
    }
}
