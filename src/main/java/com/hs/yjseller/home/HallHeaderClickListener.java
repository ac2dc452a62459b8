/*
 * Checks each step of the home reply for null, so a tap that comes before the reply arrives does
 * nothing.
 */
package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** The hall header opens the brand hall (pinpaiguan) page of the home info. */
class HallHeaderClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HallHeaderClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.homeInfoResp != null && fragment.homeInfoResp.getPinpaiguan() != null
				&& fragment.homeInfoResp.getPinpaiguan().getSegue() != null) {
			// The hall's segue is routed by a controller made with a null second argument.
			new WebViewNativeMethodController(fragment.getActivity(), null)
					.segueAppSpecifiedPages(fragment.homeInfoResp.getPinpaiguan().getSegue());
		}
	}
}
