package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import android.widget.ImageView;

import com.d.a.b.c.b_2;
import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

/**
 * Loads each evaluation image into its slot. Item clicks do nothing.
 */
class EvaluationImageItemListener implements DragLinearView.OnItemViewListener {
	private final BuyerEvaluationActivity activity;

	EvaluationImageItemListener(BuyerEvaluationActivity activity) {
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
			// The pre-processor takes the slot's layout width and height, so the slot must already
			// have layout params.
			d_2 options = builder
					.a(new BitmapPreProcessor(item.getLayoutParams().width, item.getLayoutParams().height))
					.a(new b_2(200, true, true, false)).a(R.drawable.default_image)
					.b(R.drawable.default_image).a();
			ImageLoaderUtil.displayImage(activity, url, item, options);
		}
	}

	@Override
	public void onItemClick(View item, Object tag) {
	}
}
