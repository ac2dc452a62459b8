/*
 * Keeps link navigation inside the detail screen: each clicked URL is loaded into the same
 * WebView, and returning true tells WebView the load was handled here.
 */
package com.hs.yjseller.chatting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the message's own web view.
 */
class VShopMessageDetailActivityWebViewClient extends WebViewClient {
    final VShopMessageDetailActivity activity;

    VShopMessageDetailActivityWebViewClient(VShopMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
