/*
 * Opens the agreement page in a new BaseWebViewActivity on click, with that page's more menu and
 * share button hidden.
 */
package com.hs.yjseller.webview;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {

    final WebViewWithNativeActivity webViewWithNative;

    AgreementClickListener(WebViewWithNativeActivity activity) {
        this.webViewWithNative = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        (intent = new Intent(this.webViewWithNative, BaseWebViewActivity.class)).putExtra("url", this.webViewWithNative.saleRightsInfo.getAgreement_url());
        intent.putExtra("isHiddenMoreMenu", true);
        intent.putExtra("isHiddenShareBtn", true);
        this.webViewWithNative.startActivity(intent);
    }
}
