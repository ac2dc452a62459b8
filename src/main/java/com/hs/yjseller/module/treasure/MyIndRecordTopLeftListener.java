package com.hs.yjseller.module.treasure;

import android.view.View;

/** Sends the top-left button click to the activity's leftBt handler. */
class MyIndRecordTopLeftListener implements View.OnClickListener {
    final MyIndRecordActivity_ activity;

    MyIndRecordTopLeftListener(MyIndRecordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.leftBt();
    }
}
