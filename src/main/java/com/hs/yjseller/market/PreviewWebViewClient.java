/*
 * Extends the hybrid client only to claim custom links; every other load goes ahead as the base
 * client decides.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.webkit.WebView;

import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

/** Web client of the goods/shop preview: "mdapp" links go to ResultUtils. */
class PreviewWebViewClient extends HybridWebviewClient {
    final PreviewActivity activity;

    PreviewWebViewClient(PreviewActivity activity, Context context, WebViewMethodController controller) {
        super(context, controller);
        this.activity = activity;
    }

    @Override
    public boolean needOverrideUrlLoading(WebView view, String url) {
        // True only when the url is non-null, starts with "mdapp" and ResultUtils.processResult
        // returns true; an https page, for example, returns false and loads normally.
        return url != null && url.startsWith("mdapp") && ResultUtils.processResult(activity, url);
    }
}
