/*
 * Ties a ProgressBar to one Universal Image Loader request for an AlbumsPhotoPagerAdapter page.
 * The bar is shown when loading starts and hidden when loading completes, fails or is cancelled.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ProgressImageLoadingListener implements ImageLoadingListener {

    final AlbumsPhotoPagerAdapter adapter;
    final ProgressBar progressBar;

    ProgressImageLoadingListener(AlbumsPhotoPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        // Each of the three ending callbacks sets the bar to GONE, so it does not stay visible
        // after a request ends and takes no layout space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
