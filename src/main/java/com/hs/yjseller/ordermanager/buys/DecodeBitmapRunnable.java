/*
 * Decodes the verification-code image bytes on a worker thread and hands the resulting bitmap to
 * SetVerCodeBitmapRunnable on the UI thread, which reaches the activity through the handler field.
 */
package com.hs.yjseller.ordermanager.buys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class DecodeBitmapRunnable implements Runnable {
	final RiskVerCodeResponseHandler handler;
	private final byte[] data;

	DecodeBitmapRunnable(RiskVerCodeResponseHandler handler, byte[] data) {
		this.handler = handler;
		this.data = data;
	}

	@Override
	public void run() {
		final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		handler.activity.runOnUiThread(new SetVerCodeBitmapRunnable(this, bitmap));
	}
}
