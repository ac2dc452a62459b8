/*
 * Turns row taps on the home list into page opens through the native segue router.
 */
package com.hs.yjseller.home;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** A tapped special (home_zhuanchang row) opens its page; header rows are skipped. */
class ListItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	ListItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Uses the parent's position lookup, so header rows give back something that is not a
		// MaterialInfo and are skipped.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof MaterialInfo && ((MaterialInfo) item).getSegue() != null) {
			new WebViewNativeMethodController(fragment.getActivity(), null)
					.segueAppSpecifiedPages(((MaterialInfo) item).getSegue());
		}
	}
}
