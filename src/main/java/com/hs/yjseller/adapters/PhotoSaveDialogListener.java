/*
 * Handles the save dialog. The first item loads the image at the adapter's currImgUrl through the
 * shared ImageLoader and lets PhotoSaveImageListener store it; any other item only closes the
 * dialog.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoSaveDialogListener implements DialogInterface.OnClickListener {
        final PhotoPagerAdapter adapter;

        PhotoSaveDialogListener(PhotoPagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // first item: save to album
            if (which == 0) {
                ImageLoader.getInstance().loadImage(this.adapter.currImgUrl, new PhotoSaveImageListener(this));
            } else {
                dialog.dismiss();
            }

        }
    }
