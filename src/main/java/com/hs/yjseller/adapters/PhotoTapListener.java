/*
 * Passes a single tap on a photo to the adapter's context by calling itemTapClick, but only when
 * that context implements PhotoPagerAdapter$ViewTapClick. Otherwise the tap is ignored.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.view.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
        final PhotoPagerAdapter adapter;

        PhotoTapListener(PhotoPagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            if (this.adapter.context != null && this.adapter.context instanceof PhotoPagerAdapter$ViewTapClick) {
                ((PhotoPagerAdapter$ViewTapClick)this.adapter.context).itemTapClick();
            }

        }
    }
