/*
 * Opens the in-app page named by the clicked action item's segue, using a web-view native
 * controller built on the order message adapter's context.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.ActionItem;

class ActionItemClickListener implements View.OnClickListener {
	private final OrderMessageAdapter adapter;
	private final ActionItem          item;
	
	ActionItemClickListener(OrderMessageAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(item.getAction().getSegue());
	}

}
