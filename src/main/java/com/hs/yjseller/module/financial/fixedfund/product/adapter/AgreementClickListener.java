/*
 * Opens the local HTML page of type TYPE_JBH_AGREEMENT when the term text on the last type 1 row
 * of FxFdProdAdapter is tapped.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.app.Activity;
import android.view.View;

import com.hs.yjseller.module.financial.fixedfund.FxFdLocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

class AgreementClickListener implements View.OnClickListener {
    final FxFdProdAdapter adapter;

    AgreementClickListener(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // or this tap throws ClassCastException.
        FxFdLocalHtmlActivity.startLocalHtmlActivity((Activity) adapter.context, LocalWebViewType.TYPE_JBH_AGREEMENT.value);
    }
}
