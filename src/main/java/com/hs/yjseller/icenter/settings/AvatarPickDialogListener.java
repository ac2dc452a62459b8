package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

import com.hs.yjseller.utils.ImageUtils;

/**
 * Handles the avatar source picker.
 */
class AvatarPickDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    AvatarPickDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 opens the camera and 1 the local gallery, in the order headimgSetting lists
        // them. Any other index only dismisses.
        switch (which) {
            case 0:
                ImageUtils.openCameraImage(activity);
                break;
            case 1:
                ImageUtils.openLocalImage(activity);
                break;
        }
        dialog.dismiss();
    }
}
