/*
 * Click handler for an order message's action button. It passes the bound ActionItem's segue to
 * segueAppSpecifiedPages on a WebViewNativeMethodController built from the adapter's context.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.ActionItem;

class OrderMessageActionClickListener implements View.OnClickListener {
    final OrderMessageAdapterV2 adapter;
    final ActionItem item;

    OrderMessageActionClickListener(OrderMessageAdapterV2 adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A new controller is built on each click, with null as its second constructor argument.
        new WebViewNativeMethodController(adapter.context,null).segueAppSpecifiedPages(item.getAction().getSegue());
    }
}
