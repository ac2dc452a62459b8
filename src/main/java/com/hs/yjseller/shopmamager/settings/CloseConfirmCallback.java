package com.hs.yjseller.shopmamager.settings;

import android.content.DialogInterface;

/**
 * The confirm button (right, positive) closes the training service; cancel only dismisses.
 */
class CloseConfirmCallback implements DialogInterface.OnClickListener {
    final TrainServiceMengZhuActivity activity;

    CloseConfirmCallback(TrainServiceMengZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.shopEditTrainInfo(false);
        }
    }
}
