/*
 * Minimal concrete controller: segues return false, and user info, environment, rest usage and
 * hybrid manager are all null. With a null rest usage the ajax manager ignores every request, and
 * script replies carry the literal null.
 */
package com.wellatra.library.groups.hybrid.controller;

import android.content.Context;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.manager.HybridManager;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class SampleWebViewMethodController extends WebViewMethodController {

    @Override
    public boolean segueAppSpecifiedPages(GlobalPageSegue segue) {
        // The base class ignores the returned flag.
        return false;
    }

    public SampleWebViewMethodController(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public String getInfo(Context context) {
        return null;
    }

    @Override
    public String getAppEnv(Context context) {
        return null;
    }

    @Override
    public BaseRestUsage getRestUsage() {
        return null;
    }

    @Override
    public HybridManager getHybridManager() {
        return null;
    }
}
