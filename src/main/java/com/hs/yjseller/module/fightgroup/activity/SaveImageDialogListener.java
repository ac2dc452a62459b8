/*
 * Handles the save-image dialog. Choice 0 saves the image at imagePath through the activity's
 * saveImg, and any other choice only closes the dialog.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.content.DialogInterface;

class SaveImageDialogListener implements DialogInterface.OnClickListener {
    final BaseGoodsDetActivity activity;
    final String imagePath;

    SaveImageDialogListener(BaseGoodsDetActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.saveImg(imagePath);
        }
        // Dismissed for every choice, including after a save.
        dialog.dismiss();
    }
}
