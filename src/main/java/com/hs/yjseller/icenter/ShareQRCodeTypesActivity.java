/*
 * Shows a web page, with its title and URL taken from the intent, above a bottom bar with save,
 * WeChat and WeChat Moments buttons. startActivity packs both extras. onCreate enables
 * whole-document drawing on API 21 and later, then adds the bar, sets the title and loads the
 * page. The share buttons draw the captured page into a bitmap and pass it to ShareUtil for a
 * single platform. The save button shows a progress dialog and hands the web view to ImageUtils
 * with a callback.
 */
package com.hs.yjseller.icenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.webview.BaseWebViewActivity;

import java.util.ArrayList;

public class ShareQRCodeTypesActivity extends BaseWebViewActivity {

	private static final String EXTRA_H5URL = "h5Url";
	private static final String EXTRA_TITLE = "title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before any WebView is created, so it comes ahead of super.onCreate. It
		// lets capturePicture draw the whole page instead of only its visible part.
		if (Build.VERSION.SDK_INT >= 21)
			WebView.enableSlowWholeDocumentDraw();

		super.onCreate(savedInstanceState);
		setContentLayout();
		initTitleBar();
		initWebView();
	}

	private void initTitleBar() {
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		setTitle(title);
		hideRightBtn(true);
	}

	private void initWebView() {
		WebView webView = getWebview();
		LayoutParams layoutParams = (LayoutParams) webView.getLayoutParams();
		// The top margin equals the top bar height, so the page starts below the bar.
		layoutParams.topMargin = (int) getResources().getDimension(R.dimen.group_topbar_height);
		
		String url = getIntent().getStringExtra(EXTRA_H5URL);
		// An empty or missing URL leaves the web view unloaded.
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	private void setContentLayout() {
		RelativeLayout layoutContainer = getLayoutContainer();
		LayoutParams layoutParams = (LayoutParams) getWebview().getLayoutParams();
		// Keeps the web view above the view with id layout_urllayout, so the inflated bottom bar
		// does not cover the page.
		layoutParams.addRule(RelativeLayout.ABOVE, R.id.layout_urllayout);
		View contentLayout = LayoutInflater.from(this).inflate(R.layout.item_share_qrcode_bottom, null);
		layoutContainer.addView(contentLayout);

		contentLayout.findViewById(R.id.tv_save).setOnClickListener(this);
		contentLayout.findViewById(R.id.tv_to_wechat).setOnClickListener(this);
		contentLayout.findViewById(R.id.tv_to_wechat_pyq).setOnClickListener(this);
	}

	public static void startActivity(Context context, String title, String url) {
		Intent intent = new Intent(context, ShareQRCodeTypesActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_H5URL, url);
		// NEW_TASK lets a context that is not an activity start this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_to_wechat_pyq:
				shopmanager_qrcode_weixinpyq();
				break;
			case R.id.tv_to_wechat:
				shopmanager_qrcode_weixin();
				break;
			case R.id.tv_save:
				save();
				break;
			default:
				break;
		}
	}

	private void save() {
		showProgressDialog();
		ImageUtils.saveBitmapToCameraByWebViewThread(this, getWebview(), new SaveQRCodeCallback(this));
	}

	/**
	 * Captures the full page and shares it to WeChat.
	 */
	private void shopmanager_qrcode_weixin() {
		Picture capturePicture = getWebview().capturePicture();
		if (capturePicture != null) {
			// The bitmap covers the whole captured page at 4 bytes per pixel, so a 1080x5000 page
			// takes about 21.6 MB.
			Bitmap bitmap = Bitmap.createBitmap(capturePicture.getWidth(), capturePicture.getHeight(), Bitmap.Config.ARGB_8888);
			capturePicture.draw(new Canvas(bitmap));
			if (bitmap != null && !bitmap.isRecycled()) {
				ArrayList<Platform> platforms = new ArrayList<Platform>();
				Platform platformWX = ShareSDK.getPlatform(this, Wechat.NAME);
				platforms.add(platformWX);
				ShareUtil.directShare(this, platforms, bitmap, null);
				// The bitmap is recycled as soon as directShare returns.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	/**
	 * Same steps as the WeChat share, but sent to WeChat Moments.
	 */
	private void shopmanager_qrcode_weixinpyq() {
		Picture capturePicture = getWebview().capturePicture();
		if (capturePicture != null) {
			Bitmap bitmap = Bitmap.createBitmap(capturePicture.getWidth(), capturePicture.getHeight(), Bitmap.Config.ARGB_8888);
			capturePicture.draw(new Canvas(bitmap));
			if (bitmap != null && !bitmap.isRecycled()) {
				ArrayList<Platform> platforms = new ArrayList<Platform>();
				Platform platformWX = ShareSDK.getPlatform(this, WechatMoments.NAME);
				platforms.add(platformWX);
				ShareUtil.directShare(this, platforms, bitmap, null);
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

}
