/*
 * Click handler for a product tip view that reads a GlobalPageSegue from the view's tag and uses
 * the adapter's context. It either shows a centred toast from the segue's tips or opens the
 * segue's target page; an untagged view does nothing.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.view.View;

import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageTips;

class ProductTipClickListener implements View.OnClickListener {
    
    final FxFdProdAdapter adapter;

    ProductTipClickListener(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GlobalPageSegue globalPageSegue = (GlobalPageSegue) v.getTag();
        MessageTips tips = globalPageSegue != null ? globalPageSegue.getTips() : null;
        // Tips take precedence: a segue that has them only shows the toast and does not navigate.
        if (globalPageSegue != null && tips != null) {
            ToastUtil.showCenterForBusiness(adapter.context, tips.getToast());
        } else if (globalPageSegue != null) {
            new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(globalPageSegue);
        }
    }
}
