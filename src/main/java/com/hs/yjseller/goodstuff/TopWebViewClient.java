/*
 * Web view client for the top page of the goods detail fragment, sending each URL it is asked to
 * override back into the same web view.
 */
package com.hs.yjseller.goodstuff;

import android.content.Context;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

/** Every navigation of the top page is loaded in the same web view. */
class TopWebViewClient extends HybridWebviewClient {
    final GoodsDetialLeftFragment fragment;

    TopWebViewClient(GoodsDetialLeftFragment fragment, Context context, WebViewMethodController controller) {
        super(context, controller);
        this.fragment = fragment;
    }

    @Override
    public boolean needOverrideUrlLoading(WebView view, String url) {
        // Loads the URL in the view that asked for it and returns true for every URL.
        view.loadUrl(url);
        return true;
    }
}
