package com.wellatra.library.groups.hybrid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.controller.SampleWebViewMethodController;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.wjson.WJSON;

/**
 * Web view of the hybrid pages: JavaScript on, the method controller bound as the page's "md"
 * bridge for local pages and pages on the host the view was opened with, native-to-page calls
 * (callNativeMethod), the page's verify-code callback (OnWebListener) and scroll callbacks
 * (ScrollInterface).
 */
public class WmAppWebView extends WebView {
    public static final String JS_BRIDGE_NAME = "md";
    public static final String USER_AGENT_SUFFIX = " mdapp";

    public interface OnWebListener {
        void onWebCallback(String message);
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    private final WebViewMethodController methodController;
    private OnWebListener onWebListener;
    private ScrollInterface scrollInterface;
    private String openedHost;

    public WmAppWebView(Context context) {
        this(context, null);
    }

    public WmAppWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WmAppWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        resetUserAgent();
        methodController = getWebViewMethodController(context, this);
        addJavascriptInterface(methodController, JS_BRIDGE_NAME);
    }

    protected WebViewMethodController getWebViewMethodController(Context context, WmAppWebView view) {
        return new SampleWebViewMethodController(context, view);
    }

    @Override
    public void loadUrl(String url) {
        keepBridgeFor(url);
        super.loadUrl(url);
    }

    /**
     * Called before a page loads: keeps the "md" bridge for a local (file) page or a page on the host
     * of the first page this view loaded, and takes it away from any other page.
     */
    public void keepBridgeFor(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        if ("javascript".equalsIgnoreCase(uri.getScheme())) {
            return;
        }
        if (openedHost == null) {
            openedHost = uri.getHost() == null ? "" : uri.getHost();
        }
        if ("file".equalsIgnoreCase(uri.getScheme()) || openedHost.equalsIgnoreCase(uri.getHost())) {
            addJavascriptInterface(methodController, JS_BRIDGE_NAME);
        } else {
            removeJavascriptInterface(JS_BRIDGE_NAME);
        }
    }

    public void resetUserAgent() {
        String userAgent = getSettings().getUserAgentString();
        if (userAgent == null || !userAgent.endsWith(USER_AGENT_SUFFIX)) {
            getSettings().setUserAgentString((userAgent == null ? "" : userAgent) + USER_AGENT_SUFFIX);
        }
    }

    /** Calls md.method(param) in the page; a String param is passed as written, others as JSON. */
    public void callNativeMethod(String method, Object param) {
        methodController.callJavaScript(method, param instanceof String ? (String) param : WJSON.toJSONString(param));
    }

    public void setOnWebListener(OnWebListener onWebListener) {
        this.onWebListener = onWebListener;
    }

    public void callWebListener(String message) {
        if (onWebListener != null) {
            onWebListener.onWebCallback(message);
        }
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollInterface != null) {
            scrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
}
