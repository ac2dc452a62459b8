package com.hs.yjseller.icenter;

import android.content.Intent;
import android.view.View;

/**
 * "Change" starts the mobile change chain with the holder check of the current number.
 */
class BindPhoneChangeListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneChangeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ValidPhoneHolderActivity.class));
    }
}
