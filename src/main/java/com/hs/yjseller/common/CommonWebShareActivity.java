/*
 * Shows a web page passed in through the launching intent and lets the user share it. afterView
 * reads the title, message, url and image_url extras, sets up the header and WebView, and loads
 * url when it is non-empty. It relies on topTitle, topRight and webView already being bound. The
 * right header button opens the share target picker through ShareFactory.startSelect.
 * onActivityResult then takes the chosen position, builds a share link from url and that position,
 * and sends it down the share path for that position.
 */
package com.hs.yjseller.common;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hs.yjseller.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.thirdpat.IShare;
import com.hs.yjseller.thirdpat.ShareFactory;
import com.hs.yjseller.thirdpat.links.LinksObject;
import com.hs.yjseller.thirdpat.sms.SMSObject;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

public class CommonWebShareActivity extends BaseActivity {
	/**
	 * Bound from the layout by the subclass before afterView runs; until then it is null.
	 */
	WebView webView;
	String title;
	String message;
	private String url;
	/**
	 * Image address from the image_url extra, handed unchanged to the image-based share paths and
	 * to the cases 3, 4 and 5 calls.
	 */
	private String image_url_origin;

	void afterView() {
		title = getIntent().getStringExtra("title");
		message = getIntent().getStringExtra("message");
		url = getIntent().getStringExtra("url");
		image_url_origin = getIntent().getStringExtra("image_url");
		// The title is only applied when non-empty, so a missing extra leaves whatever text the
		// header already holds.
		if (!Util.isEmpty(title)) {
			topTitle.setText(title);
		}
		showTopLeftArrow();
		// Puts the share icon as the left drawable of the right header button, the button that
		// leads to common_toplayout_right.
		topRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.common_web_share_activity_top_right), null, null, null);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView rather than handing it
		// to an external browser.
		webView.setWebViewClient(new WebViewClient());
		ViewUtils.setWebView(webView);
		L.d("没有收入链接：" + url);
		// With a null or empty url nothing is loaded and the WebView stays blank.
		if (!Util.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	void common_toplayout_left() {
		finish();
	}

	void common_toplayout_right() {
		ShareFactory.startSelect(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result for request code 201 that comes back with result code 202 is acted on;
		// anything else is ignored.
		if (requestCode == 201) {
			if (resultCode == 202) {
				// position falls back to -1 when the extra is absent. That value lands in the
				// default branch and shares nothing, though linkUrl is still built first.
				final int position = data.getIntExtra("position", -1);
				String linkUrl = ShareUtil.appendShareUrl(url, position);// 拼接分享Url
				final String imageUrl = image_url_origin;
				// image-based targets load the share image first and share from the loading callback
				switch (position) {
					case 0:
						ImageLoader.getInstance().loadImage(imageUrl, new WeixinFriendShareLoadListener(this, linkUrl));
						break;
					case 1:
						ImageLoader.getInstance().loadImage(imageUrl, new WeixinMomentsShareLoadListener(this, linkUrl));
						break;
					case 2:
						ImageLoader.getInstance().loadImage(imageUrl, new SinaWeiboShareLoadListener(this, linkUrl));
						break;
					case 3: //QQ空间
						L.d("QZone Start:" + linkUrl);
						IShare.getIShare().qzone(this, title, message, linkUrl, imageUrl);
						break;
					case 4: //QQ好友
						L.d("QQ Start:" + linkUrl);
						IShare.getIShare().qq(this, title, message, linkUrl, imageUrl);
						break;
					case 5: //腾讯微博
						ShareFactory.shareToTencentWeiboImg(this, title + linkUrl, imageUrl);
						break;
					case 6: {
						ImageLoader.getInstance().loadImage(imageUrl, new YixinFriendShareLoadListener(this,linkUrl));
					}
					break;
					case 7: {
						ImageLoader.getInstance().loadImage(imageUrl, new YixinMomentsShareLoadListener(this,linkUrl));
					}
					break;
					case 8:
						ImageLoader.getInstance().loadImage(imageUrl, new RenrenShareLoadListener(this,linkUrl));
						break;
					case 9: //短信
						SMSObject.getInstance(this).share(title + linkUrl);
						break;
					case 10: //复制链接
						// Copies the joined text first, then shows the confirmation tip on the
						// returned object.
						LinksObject.getInstance(this).copyLinks(title + linkUrl).showTip("已复制链接");
						break;
					case 11:
						ImageLoader.getInstance().loadImage(imageUrl, new QRCodeShareLoadListener(this,linkUrl));
						break;
					default:
						break;
				}

			}
		}
	}

}
