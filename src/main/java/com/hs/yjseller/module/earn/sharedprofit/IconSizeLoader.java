/*
 * Sizes the two icon views of a ShareProActivity to fit its share tip row, then loads the item's
 * icon URL into both. It reads and writes the activity's view fields directly, so it must run on
 * the UI thread once the tip row has been laid out.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.net.bean.model.MultiActionItem;

class IconSizeLoader implements Runnable {
	final ShareProActivity activity;
	final MultiActionItem item;

	IconSizeLoader(ShareProActivity activity, MultiActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void run() {
		// Before measurement getMeasuredHeight returns 0, so the 43 dp fallback applies.
		if (activity.shareTipLinLay.getMeasuredHeight() >= DensityUtil.dp2px(activity, 50)) {
			activity.earnIconImgView.getLayoutParams().height = activity.shareTipLinLay.getMeasuredHeight();
			activity.shareIconImgView.getLayoutParams().height = activity.shareTipLinLay.getMeasuredHeight();
		} else {
			activity.earnIconImgView.getLayoutParams().height = DensityUtil.dp2px(activity, 43);
			activity.shareIconImgView.getLayoutParams().height = DensityUtil.dp2px(activity, 43);
		}
		ImageLoaderUtil.displayImage(activity, item.getIconUrl(), activity.earnIconImgView, activity.getDisplayImageOptions());
		ImageLoaderUtil.displayImage(activity, item.getIconUrl(), activity.shareIconImgView, activity.getDisplayImageOptions());
	}
}
