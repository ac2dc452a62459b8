/*
 * Shows a URL in a WebView with an optional header title, both passed as intent extras by
 * startActivity. AfterViews applies them once the views are bound. The left header button steps
 * back through the WebView history and finishes only when there is nothing left to go back to.
 */
package com.hs.yjseller.common;

import android.content.Context;
import android.webkit.WebView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ViewUtils;

public class OpenUrlActivity extends BaseActivity {

    private static final String EXTRA_TITLE_KEY = "title";
    private static final String EXTRA_URL_KEY = "url";

    WebView webView;

    String title;

    String url;

    /**
     * The keys match the ones OpenUrlActivity_ reads in injectExtras_; a null or empty title
     * leaves the header text unchanged.
     */
    public static void startActivity(Context context, String url, String title) {
        OpenUrlActivity_.intent(context).extra(EXTRA_URL_KEY, url).extra(EXTRA_TITLE_KEY, title).start();
    }

    void AfterViews() {
        if (!TextUtils.isEmpty(title)) {
            topTitle.setText(title);
        }
        showTopLeftArrow();
        ViewUtils.setWebView(webView);
        webView.setWebViewClient(new OpenUrlWebViewClient(this));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    void common_toplayout_left() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
