/*
 * Turns a QQ Connect style params Bundle into the ShareSDK map and relays ShareSDK's platform
 * callbacks to the IUiListener the caller supplied. getInstance ignores its Context and lazily
 * creates one shared instance. QQ and QZone differ only in the platform name and in how the image
 * URL is read from the bundle.
 */
package com.hs.yjseller.thirdpat.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * Shares a QQ Connect style params bundle (title, summary, targetUrl, imageUrl, appName) to QQ or
 * QZone through the ShareSDK platforms, reporting the outcome to the IUiListener.
 */
public class QqObject {
	private static QqObject object;

	public static QqObject getInstance(Context context) {
		if (object == null) {
			object = new QqObject();
		}
		return object;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(activity, QQ.NAME, params, params.getString("imageUrl"), listener);
	}

	public void shareToQZone(Activity activity, Bundle params, IUiListener listener) {
		// QZone reads imageUrl as a string list and takes its first entry, so that list must be
		// present and non-empty. QQ reads a single string.
		share(activity, QZone.NAME, params, params.getStringArrayList("imageUrl").get(0), listener);
	}

	private void share(Activity activity, String name, Bundle params, String imageUrl, final IUiListener listener) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("title", params.getString("title"));
		// The summary becomes the ShareSDK text field.
		map.put("text", params.getString("summary"));
		// targetUrl fills both titleUrl and url.
		map.put("titleUrl", params.getString("targetUrl"));
		map.put("url", params.getString("targetUrl"));
		map.put("imageUrl", imageUrl);
		map.put("site", params.getString("appName"));
		Platform platform = ShareSDK.getPlatform(activity, name);
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				// The platform's result map is passed through unchanged.
				listener.onComplete(res);
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				// Errors become a UiError with code -1 and the throwable's message.
				listener.onError(new UiError(-1, t.getMessage(), null));
			}

			@Override
			public void onCancel(Platform platform, int action) {
				listener.onCancel();
			}
		});
		platform.share(new Platform.ShareParams(map));
	}
}
