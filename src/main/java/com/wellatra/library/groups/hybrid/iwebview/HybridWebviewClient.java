package com.wellatra.library.groups.hybrid.iwebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.manager.HybridManager;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;

/**
 * Client of the hybrid web views: a page with a local copy (HybridManager) loads from it, links
 * the subclass claims (needOverrideUrlLoading) stay in the app, other links load with the "md"
 * bridge only where WmAppWebView keeps it, and page start and finish reach pageStarted /
 * pageFinished.
 */
public class HybridWebviewClient extends WebViewClient {
    protected final Context context;
    protected final WebViewMethodController methodController;

    public HybridWebviewClient(Context context, WebViewMethodController methodController) {
        this.context = context;
        this.methodController = methodController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (needOverrideUrlLoading(view, url)) {
            return true;
        }
        HybridManager hybridManager = methodController == null ? null : methodController.getHybridManager();
        String localUrl = hybridManager == null ? url : hybridManager.getLocalWebUrl(url);
        if (localUrl != null && !localUrl.equals(url)) {
            view.loadUrl(localUrl);
            return true;
        }
        if (view instanceof WmAppWebView) {
            ((WmAppWebView) view).keepBridgeFor(url);
        }
        return false;
    }

    public boolean needOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageFinished(view, url);
    }

    public void pageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void pageFinished(WebView view, String url) {
    }
}
