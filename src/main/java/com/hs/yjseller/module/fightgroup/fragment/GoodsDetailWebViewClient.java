/*
 * Web view client for the goods detail page that keeps every link inside the same web view: each
 * URL the hybrid client asks about is loaded in place, and the method returns true.
 */
package com.hs.yjseller.module.fightgroup.fragment;

import android.content.Context;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

class GoodsDetailWebViewClient extends HybridWebviewClient {
    final GoodsDetailWebFragment fragment;

    GoodsDetailWebViewClient(GoodsDetailWebFragment fragment, Context context, WebViewMethodController controller) {
        super(context, controller);
        this.fragment = fragment;
    }

    @Override
    public boolean needOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
