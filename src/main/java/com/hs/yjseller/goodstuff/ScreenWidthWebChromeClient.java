package com.hs.yjseller.goodstuff;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Draws the loading progress as a line across the screen width and hides it when the page is loaded. */
class ScreenWidthWebChromeClient extends WebChromeClient {
    final GoodsDetialLeftFragment fragment;
    final int screenWidth;

    ScreenWidthWebChromeClient(GoodsDetialLeftFragment fragment, int screenWidth) {
        this.fragment = fragment;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (screenWidth != 0) {
            fragment.drawlineView.updateLine(0, 2, screenWidth * newProgress / 100, 2);
            if (newProgress == 100) {
                fragment.drawlineView.setVisibility(View.GONE);
            }
        }
    }
}
