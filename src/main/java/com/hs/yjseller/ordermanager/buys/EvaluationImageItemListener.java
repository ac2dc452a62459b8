/*
 * Loads each image added to an evaluation's DragLinearView into its ImageView with Universal Image
 * Loader, accepting both web URLs and local file paths; item clicks do nothing.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

class EvaluationImageItemListener implements DragLinearView.OnItemViewListener {
	private final BuyerEvaluationActivity activity;

	EvaluationImageItemListener(BuyerEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddItem(ImageView item, Object object) {
		// Empty items are skipped and the ImageView is left untouched.
		if (!Util.isEmpty(object)) {
			Builder builder = new Builder();
			String url;
			// The scheme test is case-insensitive, and only http or https images are cached on
			// disk.
			if (object.toString().toLowerCase().startsWith("http://") || object.toString().toLowerCase().
					startsWith("https://")) {
				builder.cacheOnDisk(true);
				url = object.toString();
			} else {
				url = object.toString();
				url = "file:///" + (url.startsWith("/") ? url.replaceFirst("/", "") : url);
			}
			// The preprocessor gets the item's layout-param width and height, the 200 ms fade runs
			// for network and disk loads but not memory hits, and the default image covers loading
			// and empty URIs.
			DisplayImageOptions options = builder
					.preProcessor(new BitmapPreProcessor(item.getLayoutParams().width, item.getLayoutParams().height))
					.displayer(new FadeInBitmapDisplayer(200, true, true, false)).showImageOnLoading(R.drawable.default_image)
					.showImageForEmptyUri(R.drawable.default_image).build();
			ImageLoaderUtil.displayImage(activity, url, item, options);
		}
	}

	@Override
	public void onItemClick(View item, Object tag) {
	}
}
