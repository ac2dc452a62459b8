/*
 * Reacts to a loaded shop navigation image by resizing the slideshow pager and refilling its
 * slides. The pager's height becomes two thirds of the bitmap height. The slide list is cleared
 * and refilled from the facade's shop images, or from the adapter's default shop sign when there
 * are none. The adapter's auto-slide timer runs only when more than one slide results. Started,
 * failed and cancelled loads do nothing.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.utils.Util;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

class ShopNavImageLoadListener implements ImageLoadingListener {

    final ShopNavPagerAdapter adapter;

    final ViewPager pager;

    final ImageView imageView;

    final ShopFacade facade;

    ShopNavImageLoadListener(ShopNavPagerAdapter adapter, ViewPager pager, ShopFacade facade, ImageView imageView) {
        this.adapter = adapter;
        this.pager = pager;
        this.facade = facade;
        this.imageView = imageView;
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
            // Uses integer arithmetic: a 300 px image gives 300 * 2 / 3 = 200 px.
            int imgHeight = loadedImage.getHeight() * 2 / 3;
            if (pager.getLayoutParams() != null) {
                pager.getLayoutParams().height = imgHeight;
            }
            ViewPager mViewPager = pager;
            // The pager's adapter must be a SlideShowPagerAdapter for this cast to succeed.
            SlideShowPagerAdapter slideShowPagerAdapter = (SlideShowPagerAdapter) mViewPager.getAdapter();
            slideShowPagerAdapter.setImgHeight(imgHeight);
            slideShowPagerAdapter.getDataList().clear();
            slideShowPagerAdapter.notifyDataSetChanged();
            List<String> slideShowDataList = new ArrayList<String>();
            // Facade images are used when their list is non-empty; a null or empty list falls back
            // to the single default sign, and if that is empty too, the pager ends with no slides.
            if (facade != null && facade.getValue() != null && facade.getValue().getImg_shop() != null && facade.getValue().getImg_shop().size() != 0) {
                if (facade != null && facade.getValue() != null && facade.getValue().getImg_shop() != null) {
                    slideShowDataList.addAll(facade.getValue().getImg_shop());
                }
            } else {
                if (adapter.shopDetail != null && !Util.isEmpty(adapter.shopDetail.getDefault_shop_signs())) {
                    slideShowDataList.add(adapter.shopDetail.getDefault_shop_signs());
                }
            }
            slideShowPagerAdapter.getDataList().addAll(slideShowDataList);
            slideShowPagerAdapter.notifyDataSetChanged();
            // One slide or none needs no rotation, so the timer is stopped; with two or more, the
            // adapter records this pager as the one its timer advances.
            if (slideShowPagerAdapter.getCount() > 1) {
                adapter.slideShowViewPager = mViewPager;
                adapter.startTimer();
            } else {
                adapter.endTimer();
            }
            // Passes the full bitmap height, not the two-thirds height given to the pager.
            adapter.loadOtherTemplate(loadedImage.getHeight(), imageView);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
