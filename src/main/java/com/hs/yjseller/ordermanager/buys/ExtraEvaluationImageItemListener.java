/*
 * Loads images added to a DragLinearView on the extra-evaluation screen, from web URLs or local
 * paths. A click on an item opens ShowPhotoActivity over the activity's firstImageUrlList at the
 * clicked image.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.ordermanager.ShowPhotoActivity;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

class ExtraEvaluationImageItemListener implements DragLinearView.OnItemViewListener {
	private final BuyerExtraEvaluationActivity activity;

	ExtraEvaluationImageItemListener(BuyerExtraEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
 public void onAddItem(ImageView item, Object object) {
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
			// The 200 ms fade runs for network and disk loads but not memory hits; the default
			// image covers loading and empty URIs.
			DisplayImageOptions options = builder
					.preProcessor(new BitmapPreProcessor(item.getLayoutParams().width, item.getLayoutParams().height))
					.displayer(new FadeInBitmapDisplayer(200, true, true, false)).showImageOnLoading(R.drawable.default_image)
					.showImageForEmptyUri(R.drawable.default_image).build();
			ImageLoaderUtil.displayImage(activity, url, item, options);
		}
	}

	@Override
	public void onItemClick(View item, Object tag) {
		// Nothing opens when the tag is null or there are no URLs to show.
		if (tag == null || activity.firstImageUrlList == null || activity.firstImageUrlList.size() == 0) {
			return;
		}
		// Takes the first URL equal to the tag's string form; with no match the position stays 0,
		// so the viewer opens at the first photo. A tag equal to the third URL opens at index 2.
		int position = 0;
		for (int i = 0; i < activity.firstImageUrlList.size(); i++) {
			if (activity.firstImageUrlList.get(i).equals(tag.toString())) {
				position = i;
				break;
			}
		}
		ShowPhotoActivity.startActivity(activity, activity.firstImageUrlList, position);
	}
}
