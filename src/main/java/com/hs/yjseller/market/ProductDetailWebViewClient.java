/*
 * Ties the detail web view's page events to the activity: the title progress bar is shown when a
 * page starts, and the bar and the progress dialog are cleared when it finishes. Each override
 * calls the base client first so its own handling still runs.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

/** Shows the title progress while a page loads; the close button appears once the page can go back; "mdapp" links go to ResultUtils. */
class ProductDetailWebViewClient extends HybridWebviewClient {
    final ProductDetailActivity activity;

    ProductDetailWebViewClient(ProductDetailActivity activity, Context context, WebViewMethodController controller) {
        super(context, controller);
        this.activity = activity;
    }

    @Override
    public void pageStarted(WebView view, String url, Bitmap favicon) {
        super.pageStarted(view, url, favicon);
        activity.titleProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void pageFinished(WebView view, String url) {
        super.pageFinished(view, url);
        activity.titleProgressBar.setVisibility(View.GONE);
        activity.dismissProgressDialog();
        // This client never hides the close button again, so it stays visible after the first page
        // that can go back.
        if (view.canGoBack()) {
            activity.closeBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean needOverrideUrlLoading(WebView view, String url) {
        // Same rule as the preview client: true only for a non-null "mdapp" url that
        // ResultUtils.processResult handles; anything else loads in the web view.
        return url != null && url.startsWith("mdapp") && ResultUtils.processResult(activity, url);
    }
}
