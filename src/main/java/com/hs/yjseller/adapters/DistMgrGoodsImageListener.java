/*
 * Acts only on a finished load: the bitmap is applied when the ImageView's String tag equals the
 * loaded URI. The other callbacks are empty.
 */
package com.hs.yjseller.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class DistMgrGoodsImageListener implements ImageLoadingListener {
	final DistMgrGoodsAdapter adapter;

	DistMgrGoodsImageListener(DistMgrGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The tag must be a String or null. A view reused for another URL keeps its newer image,
		// because the stale URI no longer matches its tag.
		String urlTag = (String) view.getTag();
		if ((urlTag != null) && (urlTag.equals(imageUri)))
			((ImageView) view).setImageBitmap(loadedImage);
	}
}
