/*
 * Web view client for the fixed-fund login dialog, built on the hybrid client from a context and a
 * method controller. Its page-start, page-finish and error overrides pass each call straight to
 * the superclass. Loading and error handling therefore behave exactly as in the hybrid client.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

class FxFdWebViewClient extends HybridWebviewClient {
    /**
     * The login dialog this client was created for.
     */
    final FxFdLoginDialog dialog;

    FxFdWebViewClient(FxFdLoginDialog dialog, Context context, WebViewMethodController methodController) {
        super(context, methodController);
        this.dialog = dialog;
    }

    @Override
    public void pageStarted(WebView view, String url, Bitmap bitmap) {
        super.pageStarted(view, url, bitmap);
    }

    @Override
    public void pageFinished(WebView view, String url) {
        super.pageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
