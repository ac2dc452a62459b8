package com.hs.yjseller.goodstuff;

import android.content.Context;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

/** Every navigation of the bottom page is loaded in the same web view. */
class BottomWebViewClient extends HybridWebviewClient {
    final GoodsDetialLeftFragment fragment;

    BottomWebViewClient(GoodsDetialLeftFragment fragment, Context context, WebViewMethodController controller) {
        super(context, controller);
        this.fragment = fragment;
    }

    @Override
    public boolean needOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /** The bottom page is the last one, so it gets the end-of-page footer once loaded. */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.addWebViewBottomText(view);
    }
}
