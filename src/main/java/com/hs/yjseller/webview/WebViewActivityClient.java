/*
 * Adapts the hybrid web view client to BaseWebViewActivity: after each page load it copies the
 * page title into the activity and shows or hides the close button, and it passes "mdapp" URLs to
 * ResultUtils.
 */
package com.hs.yjseller.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

class WebViewActivityClient extends HybridWebviewClient {

    final BaseWebViewActivity activity;

    WebViewActivityClient(BaseWebViewActivity activity, Context context, WebViewMethodController controller) {
        super(context, controller);
        this.activity = activity;
    }

    @Override
    public void pageStarted(WebView view, String url, Bitmap favicon) {
        super.pageStarted(view, url, favicon);
    }

    @Override
    public void pageFinished(WebView view, String url) {
        super.pageFinished(view, url);
        this.activity.setTitle(view.getTitle());
        // isHiddenCloseBtn is read on every finished page, so changing it takes effect at the next
        // load.
        if (!this.activity.isHiddenCloseBtn) {
            this.activity.tv_close.setVisibility(View.VISIBLE);
        } else {
            this.activity.tv_close.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean needOverrideUrlLoading(WebView view, String url) {
        return url != null && url.length() > 0 && url.startsWith("mdapp") ? ResultUtils.processResult(this.activity, url) : false;
    }
}
