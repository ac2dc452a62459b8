package com.hs.yjseller.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the screen's own web view.
 */
class OpenUrlWebViewClient extends WebViewClient {

    OpenUrlWebViewClient(OpenUrlActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
