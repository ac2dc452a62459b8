/*
 * Opens the page described by the GlobalPageSegue that setData stored in the tapped view's tag,
 * through a new WebViewNativeMethodController built on the adapter's context.
 */
package com.hs.yjseller.module.financial.fixedfund.product.adapter;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class SegueClickListener implements View.OnClickListener {
    final FxFdProdAdapter adapter;

    SegueClickListener(FxFdProdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GlobalPageSegue segue = (GlobalPageSegue) v.getTag();
        // A view whose tag holds no segue is ignored.
        if (segue != null) {
            WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
            controller.segueAppSpecifiedPages(segue);
        }
    }
}
