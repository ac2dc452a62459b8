package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.CheckVersionObject;
import com.hs.yjseller.entities.Model.AppVersion;
import com.hs.yjseller.entities.Model.ZongAnInfo;

/**
 * App-level calls: the version check of the start chain and the insurance (ZongAn) info of the
 * wallet. An update is reported as a failure code (200003 forced, 200004 prompt, 200005 forced on
 * wifi) with the AppVersion in data, hence the error class.
 */
public class AppRestUsage extends BaseV2RestUsage {
	private static final String CHECK_VERSION_URL = "/app/checkVersion";
	private static final String INSURANCE_URL = "/app/getInsurance";

	public static void checkVersion(int requestCode, String tag, Context context, CheckVersionObject checkVersionObject) {
		executeRequest(context, CHECK_VERSION_URL, checkVersionObject,
				new GsonHttpResponseHandler(requestCode, tag, AppVersion.class, false, false).setErrorClazz(AppVersion.class));
	}

	public static void getInsurance(int requestCode, String tag, Context context) {
		executeRequest(context, INSURANCE_URL, new BaseEntities(),
				new GsonHttpResponseHandler(requestCode, tag, ZongAnInfo.class, false));
	}
}
