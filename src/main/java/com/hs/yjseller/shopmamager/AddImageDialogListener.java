package com.hs.yjseller.shopmamager;

import android.content.DialogInterface;

import com.hs.yjseller.utils.ImageUtils;

/**
 * Add-picture choices of the slideshow manager: 0 the recommended pictures (request 101, told how many slides
 * there are), 1 the album (5002), 2 the camera into the cache file cameraImageFileName (5001).
 */
class AddImageDialogListener implements DialogInterface.OnClickListener {
    final SlideshowManagerActivity activity;

    AddImageDialogListener(SlideshowManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                SelectRecomitoActivity.startActivityForResult(activity, activity.slideShowGridView.getAdapter().getCount(), 101);
                break;
            case 1:
                ImageUtils.openLocalImage(activity);
                break;
            case 2:
                activity.cameraImageFileName = System.currentTimeMillis() + ".jpg";
                ImageUtils.openCameraImage(activity, activity.cameraImageFileName);
                break;
        }
        dialog.dismiss();
    }
}
