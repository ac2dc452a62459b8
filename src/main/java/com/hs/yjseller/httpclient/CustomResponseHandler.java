package com.hs.yjseller.httpclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * Base of every response handler of the REST layer. As an OkHttp Callback it reads the reply on
 * the network thread and hands it to the main thread (ResponseRunnable / FailureRunnable); a
 * synchronous call hands it over on the calling thread (responseStright). A 2xx reply goes to
 * onSuccess, anything else and transport errors to onFailure.
 */
public class CustomResponseHandler implements Callback {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	/** One offline notice at a time, shared by all handlers. */
	protected static boolean isShowingExit;
	static boolean isShowingClosedShopTip;
	protected boolean isShowLoading;
	protected Activity activity;
	protected URI requestURI;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setRequestURI(URI requestURI) {
		this.requestURI = requestURI;
	}

	/** Shows the loading dialog of the calling screen. */
	public void onStart() {
		if (activity instanceof BaseActivity && !activity.isFinishing()) {
			((BaseActivity) activity).showProgressDialog();
		}
	}

	public void onFinish() {
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).dismissProgressDialog();
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		byte[] body = response.body().bytes();
		new Handler(Looper.getMainLooper()).post(new ResponseRunnable(this, new WrappedResponse(response), body));
	}

	@Override
	public void onFailure(Call call, IOException e) {
		new Handler(Looper.getMainLooper()).post(new FailureRunnable(this, e));
	}

	public void responseStright(WrappedResponse response, byte[] body) {
		if (response.statusCode >= 200 && response.statusCode < 300) {
			onFinish();
			onSuccess(response.statusCode, response.headers, body);
		} else {
			onFailure(response.statusCode, response.headers, body == null ? null : new String(body, UTF8),
					new IOException("HTTP " + response.statusCode));
		}
	}

	public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] body) {
		onSuccess(statusCode, headers, body == null ? null : new String(body, UTF8));
	}

	public void onSuccess(int statusCode, Map<String, List<String>> headers, String content) {
	}

	public void onFailure(int statusCode, Map<String, List<String>> headers, String content, Throwable error) {
		L.v("request failed " + requestURI + " status " + statusCode + " " + error);
		onFinish();
	}

	/**
	 * The failed MSG of a reply that carries no usable result: the server's message when the body
	 * holds one, else a network or server-busy text. Its code is the HTTP status.
	 */
	public MSG handlerError(int statusCode, String content, JSONObject errorResponse, Throwable error) {
		if (errorResponse == null && content != null) {
			try {
				errorResponse = new JSONObject(content);
			} catch (Exception e) {
				errorResponse = null;
			}
		}
		boolean networkError = statusCode <= 0;
		String message = errorResponse != null && errorResponse.has("message") ? BaseRestUsage.errorMessage(errorResponse)
				: networkError ? "网络连接失败，请检查网络" : "服务器繁忙，请稍后再试(" + statusCode + ")";
		return new MSG(false, networkError, true, message, String.valueOf(statusCode));
	}

	public Header[] getHeader(Map<String, List<String>> headers) {
		List<Header> list = new ArrayList<Header>();
		if (headers != null) {
			for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
				for (String value : entry.getValue()) {
					list.add(new BasicHeader(entry.getKey(), value));
				}
			}
		}
		return list.toArray(new Header[list.size()]);
	}

	protected void showExceptionLogout(String message) {
		new Handler(Looper.getMainLooper()).post(new OfflineNoticeRunnable(this, message));
	}

	protected void showClosedShopDialog() {
		if (activity == null || activity.isFinishing() || isShowingClosedShopTip) {
			return;
		}
		isShowingClosedShopTip = true;
		D.show(activity, "店铺已关闭", "您的店铺已被关闭，如有疑问请联系客服", "联系客服", new ClosedShopExitListener(this));
	}
}
