/*
 * Turns fast vertical flings on a ScrollUpAndDownLayout into animated scrolls: a downward fling
 * scrolls to position 0, and an upward fling scrolls to the up content's height minus the top bar
 * height.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ScrollUpAndDownLayout layout;
	FlingGestureListener(ScrollUpAndDownLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean result = false;
		if(velocityY > 0.0F && velocityY > 1000.0F) {
			this.layout.smoothScrollTo(0);
		} else {
			// Flings at 1000 or slower in either direction are not consumed, so false is returned.
			if(!(velocityY < 0.0F && velocityY < -1000.0F)) {
				return result;
			}
			this.layout.smoothScrollTo(this.layout.mUpContentView.getHeight() - this.layout.mTopBarHeight);
		}

		Log.d("123", "-velocityY" + velocityY);
		return true;
	}
}
