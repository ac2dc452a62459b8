/*
 * Gives the RestUsage subclasses their shared send paths and reply checks. post and post2 both
 * lead to BaseV2RestUsage.executeRequest, and postSync leads to executeRequestSync. execute adds
 * the signed-in user's token fields to a JSON body or to multipart params, binds the handler to
 * the calling Activity when there is one, and hands the request to YjSellerRestClient.
 */
package com.hs.yjseller.httpclient;

import android.app.Activity;
import android.content.Context;

import com.hs.yjseller.database.model.UserInfo;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.MD5Util;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the RestUsage classes: the legacy send helpers (signed V2 body, JSON body, multipart
 * upload) and the readers of the reply envelopes {code,message,data} and
 * {returnCode,returnMessage,responseVo}.
 */
public class BaseRestUsage {

	protected static void post(Context context, String url, Object body, CustomResponseHandler handler) {
		BaseV2RestUsage.executeRequest(context, url, body, handler);
	}

	protected static void post2(Context context, String url, Object body, CustomResponseHandler handler) {
		post(context, url, body, handler);
	}

	protected static void postSync(Context context, String url, Object body, CustomResponseHandler handler) {
		BaseV2RestUsage.executeRequestSync(context, url, body, handler);
	}

	/**
	 * Sends a hand-built JSON body with the user's token fields and the signature added.
	 */
	protected static void execute(Context context, String url, JSONObject body, CustomResponseHandler handler) {
		try {
			if (GlobalHolder.getHolder().hasSignIn()) {
				UserInfo user = GlobalHolder.getHolder().getUser();
				// The token fields go in before the signature so they are covered by it; the
				// caller's JSONObject is changed in place.
				body.put("_token_", user.token).put("_wid_", user.wid).put("shop_id", user.shop_id);
			}
			// The signature is the uppercase MD5 of the body text plus a fixed suffix. It is
			// computed before _sign_ itself is added, so _sign_ is never part of what it signs.
			body.put("_sign_", MD5Util.md5(body.toString() + "SIGN_SALT_PLACEHOLDER").toUpperCase());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Without an Activity context the handler keeps no activity, so its onStart and onFinish
		// show no loading dialog.
		if (context instanceof Activity) {
			handler.setActivity((Activity) context);
		}
		YjSellerRestClient.post(context, url, body.toString(), handler);
	}

	/**
	 * Multipart upload: each file as part fileKey, params (plus the user's token fields) as form
	 * fields.
	 */
	protected static void execute(Context context, String url, String fileKey, List<File> files,
								  Map<String, String> params, CustomResponseHandler handler) {
		// params is written into when the user is signed in, so it must be a mutable Map. This
		// path adds no shop_id and no signature.
		if (GlobalHolder.getHolder().hasSignIn()) {
			params.put("_token_", GlobalHolder.getHolder().getUser().token);
			params.put("_wid_", GlobalHolder.getHolder().getUser().wid);
		}
		if (context instanceof Activity) {
			handler.setActivity((Activity) context);
		}
		YjSellerRestClient.upload(url, fileKey, files, params, handler);
	}

	protected static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static String parseCode(JSONObject object) {
		return object.optString("code");
	}

	/**
	 * Null-safe, unlike parseCode and errorMessage, which throw NullPointerException on a null
	 * object.
	 */
	public static boolean isSuccess(JSONObject object) {
		return object != null && YjSellerRestClient.SUCCESS_CODE.equals(parseCode(object));
	}

	public static String errorMessage(JSONObject object) {
		return object.optString("message");
	}

	public static String parseReturnCode(JSONObject object) {
		return object.optString("returnCode");
	}

	public static boolean isReturnSuccess(JSONObject object) {
		return object != null && YjSellerRestClient.SUCCESS_CODE_SOA.equals(parseReturnCode(object));
	}

	public static String errorReturnMessage(JSONObject object) {
		return object.optString("returnMessage");
	}
}
