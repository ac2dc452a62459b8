/*
 * Pull-to-refresh wrapper around a WebView. A pull from the start is allowed at scroll offset 0,
 * and a pull from the end once the page's scaled content has been scrolled through.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView webView = new WebView(context, attrs);
        webView.setId(android.R.id.content);
        return webView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Content height is in page units, so it is scaled and floored. Example: content 1000 at
        // scale 1.5 gives 1500, so a 600-pixel view is ready from scrollY 900.
        return mRefreshableView.getScrollY() >= Math.floor(mRefreshableView.getContentHeight() * mRefreshableView.getScale())
                - mRefreshableView.getHeight();
    }
}
