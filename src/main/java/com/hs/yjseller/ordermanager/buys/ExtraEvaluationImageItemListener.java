package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.widget.ImageView;

import com.d.a.b.c.b_2;
import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.hs.yjseller.R;
import com.hs.yjseller.ordermanager.ShowPhotoActivity;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

/**
 * Loads follow-up evaluation images. A tap opens the photo viewer over the first evaluation's
 * URLs.
 */
class ExtraEvaluationImageItemListener implements DragLinearView.OnItemViewListener {
	private final BuyerExtraEvaluationActivity activity;

	ExtraEvaluationImageItemListener(BuyerExtraEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
 public void onAddItem(ImageView item, Object object) {
		if (!Util.isEmpty(object)) {
			f_2 builder = new f_2();
			String url;
			if (object.toString().toLowerCase().startsWith("http://") || object.toString().toLowerCase().
					startsWith("https://")) {
				builder.c(true);
				url = object.toString();
			} else {
				url = object.toString();
				url = "file:///" + (url.startsWith("/") ? url.replaceFirst("/", "") : url);
			}
			d_2 options = builder
					.a(new BitmapPreProcessor(item.getLayoutParams().width, item.getLayoutParams().height))
					.a(new b_2(200, true, true, false)).a(R.drawable.default_image)
					.b(R.drawable.default_image).a();
			ImageLoaderUtil.displayImage(activity, url, item, options);
		}
	}

	@Override
	public void onItemClick(View item, Object tag) {
		// Nothing opens without a tag or when there are no first-evaluation URLs.
		if (tag == null || activity.firstImageUrlList == null || activity.firstImageUrlList.size() == 0) {
			return;
		}
		// A tag that matches no URL opens the viewer at the first image.
		int position = 0;
		for (int i = 0; i < activity.firstImageUrlList.size(); i++) {
			if (((String) activity.firstImageUrlList.get(i)).equals(tag.toString())) {
				position = i;
				break;
			}
		}
		ShowPhotoActivity.startActivity(activity, activity.firstImageUrlList, position);
	}
}
