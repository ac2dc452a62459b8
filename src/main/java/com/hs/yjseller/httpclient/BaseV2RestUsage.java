/*
 * Builds signed V2 requests from plain parameter objects and hands them to YjSellerRestClient.
 * executeRequest clears the object's sign field, fills user and device fields through reflective
 * setters, and serialises the object with Gson. It then stores an upper-cased MD5 of that JSON
 * plus a fixed suffix back into the object and serialises again. POST sends the result as the
 * body, while GET turns it into a JSONObject, signs that again and writes every key into the query
 * string. The other overloads only choose the method and the sync flag.
 */
package com.hs.yjseller.httpclient;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.InvokeUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MD5Util;
import com.hs.yjseller.utils.Util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : V2接口请求入口
 */
public class BaseV2RestUsage extends BaseRestUsage {

	/**
	 * executeRequest acts only on POST and GET; PUT, DELETE and HEAD send nothing, though the
	 * handler still gets its request URI.
	 */
	public enum ReuqestMethod {
		POST, GET, PUT, DELETE, HEAD,
	}

	protected static void executeRequest(Context context, String url,
										 Object params, CustomResponseHandler handler,
										 ReuqestMethod requestMethod, boolean sync) {
		try {
			// With the field null, Gson's default settings leave it out, so a sign left from an
			// earlier send of the same object is not hashed into the new one.
			InvokeUtil.setStringValue(params, "set_sign_", null);
			appendTokenParam(params);
			// HTML escaping is off so characters such as < or = stay as they are; the hashed
			// string and the sent string must be the same text.
			Gson gson = new GsonBuilder().disableHtmlEscaping().create();
			InvokeUtil.setStringValue(params, "set_sign_",
					getSignStr(gson.toJson(params)));
			// Serialised a second time so the body carries the sign just computed.
			String paramJson = gson.toJson(params);
			// 参数中含有 token，只记录请求地址
			L.v("request url ====>  " + url);
			// The handler gets an Activity only when one is passed; with an application context it
			// has none.
			if (context instanceof Activity) {
				handler.setActivity((Activity) context);
			}
			if (requestMethod == ReuqestMethod.POST) {
				if (sync)
					YjSellerRestClient.postSync(context, url, paramJson, handler);
				else
					YjSellerRestClient.post(context, url, paramJson, handler);
			} else if (requestMethod == ReuqestMethod.GET) {
				// For GET the sign is computed again over the org.json string form and put under
				// _sign_ before the keys become query parameters.
				JSONObject jsonObject = appendSign(new JSONObject(paramJson));
				if (sync)
					YjSellerRestClient.getSync(appendUrlParam(url, jsonObject),
							handler);
				else
					YjSellerRestClient.get(appendUrlParam(url, jsonObject),
							handler);
			}
		} catch (Exception e) {
			// A failure while building or sending is only printed; the caller's handler is not
			// told of it here.
			e.printStackTrace();
		}
		// Runs after the try, so it happens even when building failed; URI.create throws
		// IllegalArgumentException on a malformed url, and that is not caught here.
		handler.setRequestURI(URI.create(url));
	}

	protected static void executeRequest(Context context, String url,
			Object params, CustomResponseHandler handler,
			ReuqestMethod requestMethod) {
		executeRequest(context, url, params, handler, requestMethod, false);
	}

	protected static void executeRequestSync(Context context, String url,
			Object params, CustomResponseHandler handler,
			ReuqestMethod requestMethod) {
		executeRequest(context, url, params, handler, requestMethod, true);
	}

	protected static void executeRequestSync(Context context, String url,
			Object params, CustomResponseHandler handler) {
		executeRequest(context, url, params, handler, ReuqestMethod.POST, true);
	}

	/**
	 * Sends the url as given, with no token, sign or body, and only for GET; any other method does
	 * nothing.
	 */
	protected static void executeRequestNoInvoke(Context context, String url, CustomResponseHandler handler, ReuqestMethod requestMethod) {
		if(requestMethod == ReuqestMethod.GET) {
			YjSellerRestClient.get(url, handler);
		}
	}

	public static void executeRequest(Context context, String url,
			Object params, CustomResponseHandler handler) {
		executeRequest(context, url, params, handler, ReuqestMethod.POST);
	}

	/**
	 * When a user is held, its token, wid and shop_id are copied in; otherwise token and wid are
	 * nulled but the shop id is left as it was. App and device fields are set in both cases.
	 */
	private static void appendTokenParam(Object params) {
		if (!Util.isEmpty(GlobalHolder.getHolder().getUser())) {
			InvokeUtil.setStringValue(params, "set_token_", GlobalHolder
					.getHolder().getUser().token);
			InvokeUtil.setStringValue(params, "set_wid_",
					GlobalHolder.getHolder().getUser().wid);
			InvokeUtil.setStringValue(params, "setShop_id", GlobalHolder
					.getHolder().getUser().shop_id);
		} else {
			InvokeUtil.setStringValue(params, "set_token_", null);
			InvokeUtil.setStringValue(params, "set_wid_", null);
		}

		InvokeUtil.setStringValue(params, "setBaseAppType",
				Util.getSystemType());
		InvokeUtil.setStringValue(params, "setBaseAppVersion", Util
				.getVersionName(VkerApplication_.getInstance()));
		InvokeUtil.setStringValue(params, "setSystemVersion",
				Build.VERSION.RELEASE);
		InvokeUtil.setStringValue(params, "setAppIdentifier", VkerApplication
				.getInstance().getPackageName());
	}

	/**
	 * Joins keys as url?k1=v1&k2=v2 with URL-encoded values. i counts every key, skipped ones too,
	 * so & is left off only after the last; with keys a and b, i runs 0 then 1 against length 2,
	 * giving url?a=1&b=2. With no keys the result is url? alone.
	 */
	private static String appendUrlParam(String url, JSONObject jsonObject) {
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
			stringBuffer.append(encodeParam(value));
			if (i != (jsonObject.length() - 1)) {
				stringBuffer.append("&");
			}
		}
		// 拼接后的地址含有 token，只记录原地址
		L.v("appendUrlParam ====> " + url);
		return stringBuffer.toString();
	}

	/**
	 * A null value becomes the text null; if UTF-8 were unsupported the raw string would be
	 * returned.
	 */
	private static String encodeParam(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	/**
	 * Upper-cases the MD5 of the JSON followed by a fixed suffix; BaseV3RestUsage signs in the
	 * same form.
	 */
	private static String getSignStr(String paramJson) {
		return MD5Util.md5(paramJson + "SIGN_SALT_PLACEHOLDER").toUpperCase();
	}

	private static JSONObject appendSign(JSONObject jsonObject) {
		try {
			jsonObject = jsonObject.put("_sign_", getSignStr(jsonObject
					.toString()));
		} catch (JSONException e) {
		}
		return jsonObject;
	}

	/**
	 * Returns 0 for null, empty or non-numeric text, so 0 cannot be told apart from a failed
	 * parse; "12" gives 12 and "1.5" gives 0.
	 */
	protected static int parseInt(String num) {
		int result = 0;
		try {
			result = Integer.parseInt(num);
		} catch (Exception e) {
		}
		return result;
	}
}
