package com.hs.yjseller.view;

import android.view.View;

/**
 * Shows the image again if a fade-out hid it while the show was waiting.
 */
class ShowBackToTopTask implements Runnable {
	final BackToTopImageView imageView;

	ShowBackToTopTask(BackToTopImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void run() {
		if (imageView.getVisibility() != View.VISIBLE) {
			imageView.forceShowBackToTopImg();
		}
	}
}
