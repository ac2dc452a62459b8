/*
 * Turns the raw byte callbacks of an async HTTP handler into one MSG per response. That MSG goes
 * to the UI controller registered under an identification string, then to the two-argument
 * onSuccess or onFailure hook. A successful body is decoded as UTF-8 and passed on as a plain
 * string. A failure is sorted by status code, body and throwable into one of a few fixed texts.
 * onStart and onFinish reach the parent only when isShowLoading is set. Of the fields clazz, type,
 * jsonDataTarget and targetObj, only targetObj is read in the code shown, and it is handed back to
 * both hooks.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAsyncHttpResponseHandler<T> extends com.loopj.android.http.AsyncHttpResponseHandler {
	/**
	 * Default for jsonDataTarget; every constructor except the full one passes this value.
	 */
	private static final String DATATARGET = "data";
	private String jsonDataTarget = DATATARGET;
	/**
	 * When false, onStart and onFinish skip the parent's versions.
	 */
	private boolean isShowLoading = true;
	/**
	 * Copied into each failure MSG built here; the success MSG does not carry it.
	 */
	private boolean isCallSuperRefreshUI = true;
	/**
	 * Sent back with every refreshUI call, so a controller can switch on it to tell its requests
	 * apart.
	 */
	private int taskId;
	/**
	 * Key for looking up the UI controller in TaskManager; when null, no controller is ever
	 * notified.
	 */
	private String identification;
	private Class<?> clazz;
	private Type type;
	private Object targetObj;
	/**
	 * onSuccess reads this only when the body cannot be decoded, so it must be set before such a
	 * response arrives.
	 */
	private Context context;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Full constructor; every other constructor delegates here, passing DATATARGET and null for an
	 * omitted target or type.
	 */
	public MyAsyncHttpResponseHandler(int taskId, String identification,
			String jsonDataTarget, Object target, Class<?> clazz, Type type,
			boolean isShowLoading, boolean isCallSuperRefreshUI) {
		this.taskId = taskId;
		this.jsonDataTarget = jsonDataTarget;
		this.targetObj = target;
		this.clazz = clazz;
		this.type = type;
		this.identification = identification;
		this.isShowLoading = isShowLoading;
		this.isCallSuperRefreshUI = isCallSuperRefreshUI;
	}

	public MyAsyncHttpResponseHandler(int taskId, String identification,
			Object target, Class<?> clazz, Type type, boolean isShowLoading,
			boolean isCallSuperRefreshUI) {
		this(taskId, identification, DATATARGET, target, clazz, type,
				isShowLoading, isCallSuperRefreshUI);
	}

	public MyAsyncHttpResponseHandler(int taskId, String identification,
			Class<?> clazz, Type type, boolean isShowLoading,
			boolean isCallSuperRefreshUI) {
		this(taskId, identification, DATATARGET, null, clazz, type,
				isShowLoading, isCallSuperRefreshUI);
	}

	/**
	 * Shortest form: no target object and no type, with the UI refresh flag fixed to true.
	 */
	public MyAsyncHttpResponseHandler(int taskId, String identification,
			Class<?> clazz, boolean isShowLoading) {
		this(taskId, identification, DATATARGET, null, clazz, null,
				isShowLoading, true);
	}

	@Override
	public void onStart() {
		if (isShowLoading)
			super.onStart();
	}

	@Override
	public void onFinish() {
		if (isShowLoading)
			super.onFinish();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		L.v("onSuccess statusCode============>  " + statusCode);
		String responseString = null;
		// UTF-8 support is required of every Java runtime, so responseString stays null only if
		// that decode throws; that case is reported with the network-error text.
		try {
			responseString = new String(responseBody, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (responseString == null) {
			// In both branches the controller hears first and the hook second, and both get the
			// same text.
			handlerMsg(new MSG(false, false,
					isCallSuperRefreshUI, context.getString(com.hs.yjseller.R.string.network_error)));
			onFailure(targetObj, context.getString(com.hs.yjseller.R.string.network_error));
			return;
		}
		// The MSG carries the raw string; nothing here parses it into clazz or type.
		handlerMsg(new MSG(true, (Object) responseString));
		onSuccess(targetObj,responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		L.v("onFailure statusCode============>  " + statusCode);
		try {
			// network errors arrive without a response body
			String responseString = responseBody == null ? ""
					: new String(responseBody, "UTF-8");
			L.v("onFailure responseString=====>  "
					+ responseString);
			// An empty body with any status other than 500 counts as a transport problem and is
			// sorted by the throwable. A 500, or any non-empty body, gets the fixed server-error
			// text. Example: a 404 with an empty body goes to handlerError, a 404 with an HTML
			// page goes to the else branch, and a 500 always goes to the else branch.
			if (statusCode != 500 && Util.isEmpty(responseString)) {
				MSG msg = handlerError(error);
				handlerMsg(msg);
				onFailure(targetObj, msg.getMsg());
			} else {
				handlerMsg(new MSG(false, false,
						isCallSuperRefreshUI, "服务端错误"));
				onFailure(targetObj, "服务端错误");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called after the controller has been notified, with the decoded response string; it does
	 * nothing here.
	 */
	public void onSuccess(Object targetObj,Object responseObj){
		
	}
	
	/**
	 * Called on each failure path that notifies the controller, with the same text that went into
	 * the MSG.
	 */
	public void onFailure(Object targetObj,String msg){
		
	}
	
	private MSG handlerError(Throwable error) {//假定为已出错(无论给出异常是什么)
		L.v("throwable==========>  " + error);
		// Checks run in order: the two timeout exception types, then JSONException, then
		// substrings of the lowercased message; the first match wins. Matches build MSGs with the
		// second flag true, while the fallback sets it false. Example: a message containing
		// "java.net.UnknownHostException: host" lowercases to a string that contains
		// "unknownhostexception", so it returns the network-check text.
		if (error != null) {
			if (error instanceof SocketTimeoutException
					|| error instanceof ConnectTimeoutException) {
				return new MSG(false, true,
						isCallSuperRefreshUI, "服务链接超时");
			} else if (error instanceof JSONException) {
				return new MSG(false, true,
						isCallSuperRefreshUI, "服务端错误");
			} else if (!Util.isEmpty(error.getMessage())) {
				L.v("throwable.getMessage()==========>  " + error.getMessage());
				if (error.getMessage().toLowerCase()
						.contains("UnknownHostException".toLowerCase())) {
					return new MSG(false, true,
							isCallSuperRefreshUI, "请检查您的网络连接是否异常");
				} else if (error.getMessage().toLowerCase()
						.contains("timed out")) {
					return new MSG(false, true,
							isCallSuperRefreshUI, "服务链接超时");
				}
			}
		}
		return new MSG(false, false,
				isCallSuperRefreshUI, "未知异常");
	}

	// Every path ends with the generic message.
	protected String handlerError(int statusCode, String responseString,
			JSONObject errorResponse, Throwable error) {
		if (statusCode != 500 && Util.isEmpty(responseString)) {
			if (errorResponse != null
					&& !Util.isEmpty(errorResponse.toString())) {
				errorResponse.toString();
			} else if (!(error instanceof SocketTimeoutException)
					&& !(error instanceof ConnectTimeoutException)
					&& !Util.isEmpty(error.getMessage())
					&& !error.getMessage().toLowerCase()
							.contains("UnknownHostException".toLowerCase())
					&& error.getMessage().toLowerCase()
							.contains("timed out")) {
			}
		}
		return "未知异常";
	}

	/**
	 * Calls refreshUI directly on whatever controller TaskManager holds for the identification; if
	 * there is none, the message is dropped.
	 */
	private void handlerMsg(MSG msg) {
		if (identification == null)
			return;
		IUIController uiController = TaskManager.getInstance()
				.getUIController(identification);
		if (uiController != null) {
			uiController.refreshUI(taskId, msg);
		}
	}
}
