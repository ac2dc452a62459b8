/*
 * Shows the terms page. init titles the bar and loads the bundled clause.html asset as UTF-8, and
 * back finishes the activity.
 */
package com.hs.yjseller.icenter.aboutus;

import android.webkit.WebView;

import com.hs.yjseller.base.BaseActivity;

public class ClauseActivity extends BaseActivity {
	WebView webView;

	void back() {
		finish();
	}

	void init() {
		this.showTopLeftArrow();
		topTitle.setText("服务条款");
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.loadUrl("file:///android_asset/clause.html");
	}

}
