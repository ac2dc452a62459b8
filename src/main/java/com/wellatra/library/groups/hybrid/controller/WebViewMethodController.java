/*
 * Bridges JavaScript in a WebView to native code. Page scripts call the @JavascriptInterface
 * methods, which hop to the UI thread and then either act natively (finish the Activity, route a
 * page segue, pass on a verify code) or reply by loading a javascript: URL that calls md.<method>
 * with a raw JSON argument. Ajax requests go to a HybridAjaxManager, whose results return through
 * ajaxCallback as CYBridge.<method> calls. Subclasses supply user info, environment, rest usage
 * and segue handling. After release, script replies and ajax requests do nothing.
 */
package com.wellatra.library.groups.hybrid.controller;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.manager.HybridAjaxManager;
import com.wellatra.library.groups.hybrid.manager.HybridManager;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.task.UIOnMainThread;
import com.wellatra.library.groups.network.util.NetLog;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.wjson.WJSON;

import java.io.Serializable;

public abstract class WebViewMethodController implements Serializable {

    private HybridAjaxManager ajaxManager;

    /**
     * getRestUsage is called during construction, so a subclass override runs before that
     * subclass's own fields are initialised and must not depend on them.
     */
    public WebViewMethodController(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.ajaxManager = new HybridAjaxManager(context, this, getRestUsage());
    }

    public Context context = null;
    protected WebView webView = null;

    @JavascriptInterface
    public void toShare(String param) {
    }

    @JavascriptInterface
    public void toShareInvite(String param) {
    }

    @JavascriptInterface
    public void setTitle(String param) {

    }

    @JavascriptInterface
    public void back() {
        NetLog.e("{WebViewMethodController}.[back]");
        // Bridge methods run off the UI thread, so finishing the Activity is posted to it; a
        // context that is not an Activity is left untouched.
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity)
                    ((Activity) context).finish();
            }
        });
    }

    @JavascriptInterface
    public void getUserInfo() {
        NetLog.e("{WebViewMethodController}.[getUserInfo]");
        // getInfo runs on the bridge thread, and its string is spliced in unescaped, so it must be
        // a valid JS expression; a null becomes md.setUserInfo(null).
        runOnMainThread("setUserInfo", getInfo(context));
    }

    public abstract String getInfo(Context context);

    @JavascriptInterface
    public void getEnvironment() {
        NetLog.e("{WebViewMethodController}.[getEnvironment]");
        runOnMainThread("setEnvironment", getAppEnv(context));
    }

    public abstract String getAppEnv(Context context);

    @JavascriptInterface
    public void segueAppSpecifiedPage(final String json) {

        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty input is ignored, parsing happens on the UI thread, and the boolean from
                // segueAppSpecifiedPages is discarded.
                if (!PegasusUtil.isEmpty(json)) {
                    GlobalPageSegue pageSegue = WJSON.parseObject(json, GlobalPageSegue.class);
                    segueAppSpecifiedPages(pageSegue);
                }
            }
        });
    }

    public abstract boolean segueAppSpecifiedPages(GlobalPageSegue segue);


    @JavascriptInterface
    public void webVerifyCode(final String verifyCode) {
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a WmAppWebView receives the code; other WebViews drop it.
                if(webView instanceof WmAppWebView)
                    ((WmAppWebView) webView).callWebListener(verifyCode);
            }
        });
    }

    @JavascriptInterface
    public void ajax(String json) {
        // Reading the field once keeps a concurrent release from nulling it between the check and
        // the call.
        HybridAjaxManager manager = ajaxManager;
        if (manager != null)
            manager.executeRequest(json);
    }

    public abstract HybridManager getHybridManager();

    public abstract BaseRestUsage getRestUsage();


    public void release() {
        webView = null;
        if (ajaxManager != null) {
            ajaxManager.release();
            ajaxManager = null;
        }
    }

    /**
     * Posts callJavaScript to the UI thread, which WebView.loadUrl requires; bridge methods should
     * use this rather than calling callJavaScript directly.
     */
    protected void runOnMainThread(final String method, final String json) {
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJavaScript(method, json);
            }
        });
    }

    public void callJavaScript(final String method, final String json) {
        NetLog.e("{WebViewMethodController}");

        if (webView != null) {
            NetLog.e("{WebViewMethodController}" + ".[callJavaScript]=" + "(Method:" + method + ")" + "/" + "(json:" + json + ")");
            // For method setEnvironment and json {"a":1} this loads
            // javascript:md.setEnvironment({"a":1}).
            webView.loadUrl("javascript:md." + method + "(" + json + ")");
        }
    }

    public void ajaxCallback(final String method, final String json) {
        NetLog.e("{WebViewMethodController}");

        if (webView != null) {
            NetLog.e("{WebViewMethodController}" + ".[callJavaScript]=" + "(Method: CYBridge." + method + ")" + "/" + "(json:" + json + ")");
            webView.loadUrl("javascript:CYBridge." + method + "(" + json + ")");
        }
    }
}
