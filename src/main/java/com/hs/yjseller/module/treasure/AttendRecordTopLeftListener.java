/*
 * Forwards a tap on the top bar's left view to common_toplayout_left of the AttendRecordActivity_
 * it was built with.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

class AttendRecordTopLeftListener implements View.OnClickListener {
    final AttendRecordActivity_ activity;

    AttendRecordTopLeftListener(AttendRecordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
