/*
 * Once a shop sign image has loaded, gives the adapter the sizes it needs to lay out the page. The
 * slideshow gets two thirds of the image height, and the other templates get the full height along
 * with both image views. Started, failed and cancelled loads, and a null bitmap, change nothing.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShopSignsImageLoadListener implements ImageLoadingListener {

    final ShopSignsPagerAdapter adapter;

    final ViewPager pager;

    final ShopDecorationTemplate template;

    final ImageView imageView;

    final ImageView imageViewTwo;

    ShopSignsImageLoadListener(ShopSignsPagerAdapter adapter, ViewPager pager, ShopDecorationTemplate template, ImageView imageView, ImageView imageViewTwo) {
        this.adapter = adapter;
        this.pager = pager;
        this.template = template;
        this.imageView = imageView;
        this.imageViewTwo = imageViewTwo;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // For example, a 450 px image gives a 300 px slideshow height; integer division drops
            // any remainder.
            int imgHeight = loadedImage.getHeight() * 2 / 3;
            adapter.loadSlideShow(imgHeight, pager, template);
            adapter.loadOtherTemplate(loadedImage.getHeight(), imageView, imageViewTwo);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
