/*
 * Forwards each click on its view to checkboxClick of the WebViewWithNativeActivity passed in at
 * construction.
 */
package com.hs.yjseller.webview;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {

    final WebViewWithNativeActivity webViewWithNative;

    CheckboxClickListener(WebViewWithNativeActivity activity) {
        this.webViewWithNative = activity;
    }

    @Override
    public void onClick(View view) {
        this.webViewWithNative.checkboxClick();
    }
}
