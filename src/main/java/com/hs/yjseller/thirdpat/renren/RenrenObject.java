package com.hs.yjseller.thirdpat.renren;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hs.yjseller.utils.ToastUtil;

import java.io.File;

/**
 * Publishes text, or text with an image file, through the Renren client's send screen.
 */
public class RenrenObject {
	private static final String RENREN_PACKAGE = "com.renren.mobile.android";
	private static RenrenObject object;

	public static RenrenObject getInstance(Context context) {
		if (object == null) {
			object = new RenrenObject();
		}
		return object;
	}

	public void publish(Context context, String message) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		send(context, intent.putExtra(Intent.EXTRA_TEXT, message));
	}

	public void publishImg(Context context, String message, String imgPath) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
		// Uri.fromFile turns imgPath into a file URI for the receiving app to read.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
		send(context, intent.putExtra(Intent.EXTRA_TEXT, message));
	}

	private void send(Context context, Intent intent) {
		intent.setPackage(RENREN_PACKAGE);
		// With the package set, a null resolve means the Renren client is not installed.
		// startActivity would then throw ActivityNotFoundException, so a toast is shown instead.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			ToastUtil.show(context, "本机未安装分享相应的客户端");
		} else {
			context.startActivity(intent);
		}
	}
}
