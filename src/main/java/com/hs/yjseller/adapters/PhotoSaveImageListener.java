/*
 * Receives the ImageLoader result for a save request and hands it to the adapter's saveToalbum, so
 * both a completed load and a failed load end in that one call.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoSaveImageListener implements ImageLoadingListener {
        final PhotoSaveDialogListener parent;

        PhotoSaveImageListener(PhotoSaveDialogListener parent) {
            this.parent = parent;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // A failed load still calls saveToalbum, passing a null bitmap, so that method
            // receives null as its failure case.
            this.parent.adapter.saveToalbum((Bitmap)null);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            this.parent.adapter.saveToalbum(bitmap);
        }

        /**
         * A cancelled load never reaches saveToalbum.
         */
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
