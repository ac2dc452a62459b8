/*
 * Declares three void callbacks for WebView setup; only willLoading takes an argument, a URL.
 */
package com.wellatra.library.groups.hybrid.iwebview;

public interface IWebViewLife {
    void afterInitSetting();

    void willLoading(String url);

    void setWebViewClient();

}
