/*
 * Builds the pages of PhotoViewPagerPopWindow's pager. Each page is a new PhotoView that loads its
 * URL through ImageLoaderUtil, is added to the container and is returned as the page key. It is
 * removed again when the pager drops it. Taps and long presses on a page go back to the pop-up
 * window.
 */
package com.hs.yjseller.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.view.photoview.PhotoView;
import com.hs.yjseller.view.photoview.PhotoViewAttacher;

import java.util.List;

/** One PhotoView per photo URL; a tap closes the pop-up, a long press goes to its OnLongClickListener. */
class PhotoViewPagerAdapter extends PagerAdapter {
	final PhotoViewPagerPopWindow popWindow;
	final List<String> photoes;

	PhotoViewPagerAdapter(PhotoViewPagerPopWindow popWindow, List<String> photoes) {
		this.popWindow = popWindow;
		this.photoes = photoes;
	}

	@Override
	public int getCount() {
		// A null list counts as no pages, so instantiateItem is never called for it.
		return photoes == null ? 0 : photoes.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the view itself, as instantiateItem returns it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final String url = photoes.get(position);
		PhotoView photoView = new PhotoView(popWindow.context);
		ImageLoaderUtil.display(popWindow.context, url, photoView);
		photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				popWindow.dismissPopWin();
			}
		});
		photoView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning false when there is no listener leaves the long press to the view's
				// default handling.
				if (popWindow.onLongClickListener == null) {
					return false;
				}
				// The listener gets the page's URL, captured when the page was built, not its
				// position.
				popWindow.onLongClickListener.onLongClick(url);
				return true;
			}
		});
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
