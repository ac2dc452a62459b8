package com.hs.yjseller.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a horizontal drag of at least 50px inside the self-url web view by stopping the list from
 * intercepting it; returns false so the web view still gets every event.
 */
class SelfUrlWebViewTouchListener implements View.OnTouchListener {
	final HomeFragment fragment;

	SelfUrlWebViewTouchListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fragment.webViewFloatRoute.setDown(motionEvent.getX(), motionEvent.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				fragment.webViewFloatRoute.setCurrent(motionEvent.getX(), motionEvent.getY());
				if (!fragment.isWebInterceptTouch && Math.abs(fragment.webViewFloatRoute.getTotalDeltaX()) >= 50.0F) {
					fragment.isWebInterceptTouch = true;
				}
				fragment.webView.requestDisallowInterceptTouchEvent(fragment.isWebInterceptTouch);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				fragment.isWebInterceptTouch = false;
				fragment.webViewFloatRoute.reset();
				fragment.webView.requestDisallowInterceptTouchEvent(false);
				break;
		}
		return false;
	}
}
