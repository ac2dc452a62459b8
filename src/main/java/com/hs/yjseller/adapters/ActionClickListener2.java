/*
 * Turns a tap into in-app navigation: each click builds a fresh web-view native method controller
 * on the adapter's context and hands it the segue carried by the bound action item's action.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.ActionItem;

class ActionClickListener2 implements View.OnClickListener {

    final ActionItem item;
    final MDMessageAdapter adapter;  // 外部类 Adapter

    ActionClickListener2(MDMessageAdapter mdMessageAdapter, ActionItem actionItem) {
        adapter = mdMessageAdapter;
        item = actionItem;
    }

    @Override
    public void onClick(View v) {
        // The controller is created per click with a null second argument.
        WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(adapter.context, null);
        webViewNativeMethodController.segueAppSpecifiedPages(item.getAction().getSegue());
    }
}
