package com.hs.yjseller.home;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.iwebview.HybridWebviewClient;

/**
 * Web client of the home self-url block: app links go through the method controller, and a page
 * that fails to load hides the block.
 */
class SelfUrlWebViewClient extends HybridWebviewClient {
	final HomeFragment fragment;

	SelfUrlWebViewClient(HomeFragment fragment, Context context, WebViewMethodController methodController) {
		super(context, methodController);
		this.fragment = fragment;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		fragment.webView.setVisibility(View.GONE);
	}
}
