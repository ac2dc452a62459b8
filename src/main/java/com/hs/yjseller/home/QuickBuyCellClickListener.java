/*
 * Opens the page of a tapped quick-buy cell from the home reply kept by HomeFragment, logging the
 * tap with the cell's index and material first.
 */
package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.List;

/** A quick-buy grid cell (tag = index in sykuaijie) opens its page; blank cells do nothing. */
class QuickBuyCellClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	QuickBuyCellClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// With no home reply yet, or a reply without the block, there is nothing to open.
		if (fragment.homeInfoResp == null || fragment.homeInfoResp.getSykuaijie() == null) {
			return;
		}
		// The tag must hold an Integer; a cell tagged 3 over a two-item list fails the bounds
		// check and does nothing.
		int index = (Integer) v.getTag();
		List<MaterialInfo> list = fragment.homeInfoResp.getSykuaijie().getMaterialList();
		if (index < list.size()) {
			MaterialInfo info = list.get(index);
			IStatistics.getInstance(fragment.getActivity()).pageStatisticWithMarketing(
					VkerApplication.getInstance().getPageName(), "sykuaijie", "tap", index, info);
			if (info.getSegue() != null) {
				new WebViewNativeMethodController(fragment.getActivity(), null).segueAppSpecifiedPages(info.getSegue());
			}
		}
	}
}
