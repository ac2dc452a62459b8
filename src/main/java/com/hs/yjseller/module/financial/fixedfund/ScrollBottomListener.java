/*
 * On each scroll change of the web view, shows a toast when the visible bottom reaches the end of
 * the content, and prints both heights.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.utils.ToastUtil;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;

class ScrollBottomListener implements WmAppWebView.ScrollInterface {
     final FxFdBaseWebViewActivity activity;
    ScrollBottomListener(FxFdBaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSChanged(int l, int t, int oldl, int oldt) {
        float webViewContentHeight = activity.webView.getContentHeight() * activity.webView.getScale();//webview内容的高度
        float webViewCurrentHeight = (activity.webView.getHeight() + activity.webView.getScrollY());//当前webview的高度
        System.out.println("webViewContentHeight=" + webViewContentHeight);
        System.out.println("webViewCurrentHeight=" + webViewCurrentHeight);

        // Only an exact match counts. For example, content 1000 at scale 1.5 gives 1500, and
        // height 800 plus scrollY 700 also gives 1500, a difference of 0.
        if ((webViewContentHeight - webViewCurrentHeight) == 0) {
            ToastUtil.showCenterForBusiness(activity, "WebView滑动到了底端");
        }
    }
}
