package com.hs.yjseller.home.adapter.HViewHolder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a horizontal drag inside the web view by stopping its parents from intercepting the touch
 * stream. It returns false so the web view still gets every event itself.
 */
class WebViewTouchListener implements View.OnTouchListener {

    final WebViewHolder webViewHolder;

    WebViewTouchListener(WebViewHolder webViewHolder) {
        this.webViewHolder = webViewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                webViewHolder.webViewFloatRoute.setDown(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                webViewHolder.webViewFloatRoute.setCurrent(motionEvent.getX(), motionEvent.getY());
                // Once the web view has taken the gesture, it keeps it until ACTION_UP or ACTION_CANCEL, even if
                // the drag later turns back.
                if (webViewHolder.isWebInterceptTouch) {
                    webViewHolder.webView.requestDisallowInterceptTouchEvent(true);
                } else {
                    // A horizontal drag of at least 50px keeps the touch stream in the web view
                    if (Math.abs(webViewHolder.webViewFloatRoute.getTotalDeltaX()) >= 50.0F) {
                        webViewHolder.isWebInterceptTouch = true;
                        webViewHolder.webView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        webViewHolder.isWebInterceptTouch = false;
                        webViewHolder.webView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            // Clears the flag and the route so the next gesture starts undecided.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                webViewHolder.isWebInterceptTouch = false;
                webViewHolder.webViewFloatRoute.reset();
                webViewHolder.webView.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
