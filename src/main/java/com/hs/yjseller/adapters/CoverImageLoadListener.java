/*
 * Image-loader callback that acts only once a front-cover bitmap has loaded. It resizes the
 * slide-show pager to the bitmap's proportions and refills its SlideShowPagerAdapter with the
 * shop's images, or with the default shop sign when there are none. It then starts or stops the
 * FrontCoverPagerAdapter's auto-advance timer, and sizes the other template images from the
 * bitmap's height. The pager, adapter, facade and both image views are captured at construction
 * and read on completion.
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

class CoverImageLoadListener implements ImageLoadingListener {
	final ViewPager pager;
	final FrontCoverPagerAdapter adapter;
	final ShopFacade facade;
	final ImageView firstImage;
	final ImageView secondImage;

	CoverImageLoadListener(FrontCoverPagerAdapter adapter,
			ViewPager viewPager, ShopFacade facade, ImageView firstImage,
			ImageView secondImage) {
		this.pager = viewPager;
		this.adapter = adapter;
		this.facade = facade;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}


	
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {

		if (loadedImage != null) {
			// Two thirds of the bitmap height in integer math: 900 gives 600, 100 gives 66.
			int height = loadedImage.getHeight() * 2 / 3;
			if (pager.getLayoutParams() != null) {
				pager.getLayoutParams().height = height;
			}
			// This local shadows the field, so adapter here is the pager's SlideShowPagerAdapter
			// while this.adapter stays the FrontCoverPagerAdapter.
			SlideShowPagerAdapter adapter = (SlideShowPagerAdapter) pager.getAdapter();
			adapter.setImgHeight(height);
			// The list is cleared and refreshed first, so the new images replace the old pages
			// instead of being appended to them.
			adapter.getDataList().clear();
			adapter.notifyDataSetChanged();
			List<String> list = new ArrayList<String>();
			// fall back to the default shop sign when the facade has no images
			if (facade == null || facade.getValue() == null
					|| facade.getValue().getImg_shop() == null
					|| facade.getValue().getImg_shop().size() == 0) {
				if (this.adapter.shopDetail != null
						&& !Util.isEmpty(this.adapter.shopDetail.getDefault_shop_signs())) {
					list.add(this.adapter.shopDetail.getDefault_shop_signs());
				}
			} else {
				if (facade != null && facade.getValue() != null
						&& facade.getValue().getImg_shop() != null) {
					list.addAll(facade.getValue().getImg_shop());
				}
			}
			adapter.getDataList().addAll(list);
			adapter.notifyDataSetChanged();

			// With two or more pages the pager is stored where SlideShowTimerTask reads it before
			// the timer starts. With one page or none the timer is ended, so nothing
			// auto-advances.
			if (adapter.getCount() > 1) {
				this.adapter.slideShowViewPager = pager;
				this.adapter.startTimer();
			} else {
				this.adapter.endTimer();
			}
			// This passes the full bitmap height, not the two-thirds pager height.
			this.adapter.loadOtherTemplate(loadedImage.getHeight(),
					firstImage, secondImage);
		}

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
