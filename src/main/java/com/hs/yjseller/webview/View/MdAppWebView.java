/*
 * Web view for the app's hybrid pages. It chooses a default style from the kind of host context,
 * supplies WebViewNativeMethodController as its method controller, and on resume calls the native
 * method changeUserInfo when a user is signed in.
 */
package com.hs.yjseller.webview.View;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;

public class MdAppWebView extends WmAppWebView {
    public MdAppWebView(Context context) {
        this(context, null);
    }

    // Plain BaseActivity hosts get no default style; everything else uses the system webViewStyle.
    public MdAppWebView(Context context, AttributeSet attrs) {
        // getIdentifier returns 0 if the platform has no such attribute, which also leaves the
        // view with no default style.
        this(context, attrs, ((context instanceof BaseWebViewActivity)) || !(context instanceof BaseActivity) ? Resources.getSystem().getIdentifier("webViewStyle", "attr", "android") : 0);
    }

    public MdAppWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected WebViewMethodController getWebViewMethodController(Context context, WmAppWebView view) {
        return new WebViewNativeMethodController(context, view);
    }

    public void onResume() {
        super.onResume();
        // Signed-out sessions skip the call; an empty string is passed as its argument.
        if(GlobalHolder.getHolder().hasSignIn()) {
            this.callNativeMethod("changeUserInfo", "");
        }
    }
}
