package com.hs.yjseller.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * While listening, tells the scroll-top listener on each touch whether the page is at its top.
 */
class TextWebViewTouchListener implements View.OnTouchListener {
    final TextWebView webView;

    TextWebViewTouchListener(TextWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (webView.isListener && webView.listener != null) {
            webView.listener.OnWebViewScroll(webView.getScrollY() == 0);
        }
        return false;
    }
}
