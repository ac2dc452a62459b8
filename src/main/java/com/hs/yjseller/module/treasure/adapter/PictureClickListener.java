package com.hs.yjseller.module.treasure.adapter;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/** A tap on a picture row opens the segue of the item at the row's current position. */
class PictureClickListener implements View.OnClickListener {
	final IndSearchResultAdapter adapter;
	private int position;

	PictureClickListener(IndSearchResultAdapter adapter) {
		this.adapter = adapter;
	}

	void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Object item = adapter.getItem(position);
		if (item instanceof PictureInfo && ((PictureInfo) item).getSegue() != null) {
			new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(((PictureInfo) item).getSegue());
		}
	}
}
