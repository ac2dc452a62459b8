/*
 * Callback that receives a web view's new and previous horizontal and vertical scroll offsets.
 */
package com.hs.yjseller.view;

public interface TextWebView$ScrollInterface {
    void onSChanged(int l, int t, int oldl, int oldt);
}
