/*
 * Builds a ShareSDK parameter map for each Weibo entry point and sends it through share. share
 * attaches a new listener to the platform, signals shareStart, then starts the share. Only
 * shareToWeibo takes a callback. The image and Tencent variants pass null, so their outcome
 * appears as a toast. startSelect just opens SelectCenterActivity.
 */
package com.hs.yjseller.thirdpat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.hs.yjseller.utils.ToastUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

/**
 * Shares to Sina and Tencent Weibo through the ShareSDK platforms and opens the channel picker.
 * Results go to the ShareCallback (error code 0 done, 3 failed, 4 cancelled, with the IShare flag as
 * id), or to a toast when there is none.
 */
public class ShareFactory {

	public interface ShareCallback {
		void shareStart();

		void shareFinish(int error_code, int id);

		void shareUnInstall(int id);
	}

	public static void startSelect(Activity activity) {
		SelectCenterActivity.startSelect(activity);
	}

	public static void shareToWeibo(Context context, String message, ShareCallback callback) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("text", message);
		share(context, SinaWeibo.NAME, IShare.SINA_WEIBO, params, callback);
	}

	public static void shareToWeiboImg(Context context, String message, Bitmap image) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("text", message);
		// Sina gets the image as a Bitmap under imageData, while the Tencent image variant passes
		// a URL under imageUrl.
		params.put("imageData", image);
		share(context, SinaWeibo.NAME, IShare.SINA_WEIBO, params, null);
	}

	public static void shareToTencentWeibo(Context context, String message) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("text", message);
		share(context, TencentWeibo.NAME, IShare.TENCENT_WEIBO, params, null);
	}

	public static void shareToTencentWeiboImg(Context context, String message, String imageUrl) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("text", message);
		params.put("imageUrl", imageUrl);
		share(context, TencentWeibo.NAME, IShare.TENCENT_WEIBO, params, null);
	}

	/**
	 * Each call sets a listener that captures this call's context, id and callback.
	 */
	private static void share(final Context context, String name, final int id, HashMap<String, Object> params, final ShareCallback callback) {
		Platform platform = ShareSDK.getPlatform(context, name);
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				finish(0, "分享成功");
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				finish(3, "分享失败");
			}

			@Override
			public void onCancel(Platform platform, int action) {
				// Cancel passes no tip text, only the code 4.
				finish(4, null);
			}

			// The callback takes priority over the toast. For example, an error on a Sina share
			// with a callback gives shareFinish(3, IShare.SINA_WEIBO) and shows no toast.
			private void finish(int code, String tip) {
				if (callback != null) {
					callback.shareFinish(code, id);
				} else {
					ToastUtil.show(context, tip);
				}
			}
		});
		// shareStart is signalled before platform.share is called.
		if (callback != null) {
			callback.shareStart();
		}
		platform.share(new Platform.ShareParams(params));
	}
}
