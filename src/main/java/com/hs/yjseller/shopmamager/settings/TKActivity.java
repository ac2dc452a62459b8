/*
 * Shows the bundled terms page asset in a WebView with UTF-8 text encoding under a titled top bar;
 * the top-left button finishes the screen.
 */
package com.hs.yjseller.shopmamager.settings;

import android.webkit.WebView;

import com.hs.yjseller.base.BaseActivity;

public class TKActivity extends BaseActivity {

	WebView webView;

	void AfterViews() {
		showTopLeftArrow();
		topTitle.setText("担保交易服务条款");

		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.loadUrl("file:///android_asset/dbjytk.html");
	}

	void common_toplayout_left() {
		finish();
	}

}
