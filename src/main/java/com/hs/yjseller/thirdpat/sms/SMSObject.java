package com.hs.yjseller.thirdpat.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS composer with the shared text; the Context is the last caller's application context.
 */
public class SMSObject {
	private static SMSObject object;
	private Context context;

	public static SMSObject getInstance(Context context) {
		if (object == null) {
			object = new SMSObject();
		}
		object.context = context.getApplicationContext();
		return object;
	}

	public void share(String message) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", message);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
