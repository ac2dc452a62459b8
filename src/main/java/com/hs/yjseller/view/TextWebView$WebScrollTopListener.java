/*
 * Callback that receives one boolean flag, isTop, about web view scrolling.
 */
package com.hs.yjseller.view;

public interface TextWebView$WebScrollTopListener {
    void OnWebViewScroll(boolean isTop);
}
