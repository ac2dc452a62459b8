/*
 * Draws the fragment's loading bar: each progress change stretches a horizontal line to the
 * matching share of the screen width, and the bar is hidden once loading reaches 100.
 */
package com.hs.yjseller.module.fightgroup.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoodsDetailChromeClient extends WebChromeClient{
    final GoodsDetailWebFragment fragment;

    GoodsDetailChromeClient(GoodsDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //当前进度
        if(fragment.screen_width !=0) {
            // Example: a width of 1080 at 50 percent draws from x 0 to 540. A zero width is set
            // when no activity was attached in initUI, and it skips drawing.
            fragment.drawlineView.updateLine(0, 2, fragment.screen_width * newProgress / 100, 2);
            if (newProgress == 100) {
                fragment.drawlineView.setVisibility(View.GONE);

            }
        }
    }
}
