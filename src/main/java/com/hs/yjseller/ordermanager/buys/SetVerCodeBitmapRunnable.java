/*
 * Runs on the UI thread to put the decoded verification-code bitmap into the activity's image
 * view, reaching the activity through the decoding runnable's handler.
 */
package com.hs.yjseller.ordermanager.buys;

import android.graphics.Bitmap;

class SetVerCodeBitmapRunnable implements Runnable {
	private final DecodeBitmapRunnable parent;
	private final Bitmap bitmap;

	SetVerCodeBitmapRunnable(DecodeBitmapRunnable parent, Bitmap bitmap) {
		this.parent = parent;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		parent.handler.activity.verCodeImgView.setImageBitmap(bitmap);
	}
}
