/*
 * Sends V3 requests by wrapping the caller's parameter object in a BaseRequest envelope that
 * carries user, app and device fields, a UTC timestamp and a sign, then posts the envelope's JSON.
 * The sign is an MD5 over the envelope JSON as it stands before the sign is set, so the order of
 * setters in executeRequest matters. The target url is built by Protocols.getSimpleUrl from the
 * relative name and the parameters.
 */
package com.hs.yjseller.httpclient;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MD5Util;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.base.BaseRequest;
import com.wellatra.library.net.engine.Protocols;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseV3RestUsage extends BaseRestUsage {

	/**
	 * 获取时间
	 * @return
	 */
	private static String getTimeFormat() {
		// The pattern gives year-month-day, a literal T, time with milliseconds and a literal Z;
		// the Z is plain text, so the zone must be set to UTC for it to hold.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return simpleDateFormat.format(Calendar.getInstance().getTime());
	}

	/**
	 * V3 请求
	 * @param context
	 * @param url
	 * @param params
	 * @param handler
	 */
	protected static void executeRequest(Context context, String url, Object params, CustomResponseHandler handler) {
		try {
			BaseRequest requestModel = new BaseRequest<>();
			appendTokenParam(requestModel);
			requestModel.setAppIdentifier(context.getPackageName());
			requestModel.setParameterInput(params);
			// The timestamp is set before hashing, so it is covered by the sign.
			requestModel.setTimeStamp(getTimeFormat());
			// Must stay the last field set: any setter after it would change the JSON so it no
			// longer matches the hash.
			requestModel.set_sign_(getSignStr(requestModel.toJson()));

			// 参数中含有 token，只记录请求地址
			L.v("request url ====>  " + url);
			if (context instanceof Activity) {
				handler.setActivity((Activity) context);
			}
			// Always POST, and the body is the whole envelope, not params alone.
			YjSellerRestClient.post(context, Protocols.getSimpleUrl(url, params), requestModel.toJson(), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when building failed; a malformed url makes URI.create throw here.
		handler.setRequestURI(URI.create(url));
	}

	/**
	 * 添加Token等参数
	 * @param requestModel
	 */
	private static void appendTokenParam(BaseRequest requestModel) {
		if (!Util.isEmpty(GlobalHolder.getHolder().getUser())) {
			requestModel.set_token_(GlobalHolder.getHolder().getUser().token);
			requestModel.set_wid_(GlobalHolder.getHolder().getUser().wid);
			requestModel.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
		}
		requestModel.setBaseAppType(Util.getSystemType());
		requestModel.setBaseAppVersion(Util.getVersionName(VkerApplication_.getInstance()));
		requestModel.setSystemVersion(Build.VERSION.RELEASE);
	}

	/**
	 * 获取sign参数
	 * @param paramJson
	 * @return
	 */
	private static String getSignStr(String paramJson) {
		return MD5Util.md5(paramJson + "SIGN_SALT_PLACEHOLDER").toUpperCase();
	}

	/**
	 * 添加sign参数
	 * @param jsonObject
	 * @return
	 */
	private static JSONObject appendSign(JSONObject jsonObject) {
		try {
			jsonObject = jsonObject.put("_sign_", getSignStr(jsonObject.toString()));
		} catch (JSONException e) {
		}
		return jsonObject;
	}

	/**
	 * 格式化拼接请求Param
	 * @param url
	 * @param jsonObject
	 * @return
	 */
	private static String appendUrlParam(String url, JSONObject jsonObject) {
		// Same key joining as in BaseV2RestUsage, but values are appended as their plain string
		// form without URL encoding.
		StringBuffer stringBuffer = new StringBuffer(url + "?");
		Iterator<String> iterator = jsonObject.keys();
		int i = -1;
		while (iterator.hasNext()) {
			i++;
			String key = iterator.next().toString();
			Object value = null;
			try {
				value = jsonObject.get(key);
			} catch (JSONException e) {
				continue;
			}
			stringBuffer.append(key);
			stringBuffer.append("=");
			stringBuffer.append(value);
			if (i != (jsonObject.length() - 1)) {
				stringBuffer.append("&");
			}
		}
		return stringBuffer.toString();
	}
}
