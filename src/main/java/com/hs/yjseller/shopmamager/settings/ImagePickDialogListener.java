/*
 * Handles the two-item image source dialog on the shop settings screen. Item 0 opens the local
 * image picker and item 1 opens the camera, both through ImageUtils.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.DialogInterface;

import com.hs.yjseller.utils.ImageUtils;

class ImagePickDialogListener implements DialogInterface.OnClickListener {
    final ShopManagerSettingActivity activity;

    ImagePickDialogListener(ShopManagerSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Any other index opens nothing, but the dialog is still dismissed below.
        switch (item) {
            case 0:
                ImageUtils.openLocalImage(activity);
                break;
            case 1:
                ImageUtils.openCameraImage(activity);
                break;
        }
        dialog.dismiss();
    }
}
