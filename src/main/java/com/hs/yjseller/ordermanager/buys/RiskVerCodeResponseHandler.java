/*
 * Handles the verification-code image response. On HTTP 200 it keeps the cookie in the activity
 * and decodes the body on a new thread; any other status is ignored.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.httpclient.CustomResponseHandler;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

class RiskVerCodeResponseHandler extends CustomResponseHandler {
	final RiskVerCodeActivity activity;

	RiskVerCodeResponseHandler(RiskVerCodeActivity activity) {
		this.activity = activity;
	}

	@Override
   public void onSuccess(int statusCode, Map<String, List<String>> headers, byte [] body) {
		if (statusCode == HttpURLConnection.HTTP_OK) {
			if (headers != null) {
				// Only the first Set-Cookie value is stored; when the header is absent or empty,
				// the previous cookie stays.
				List<String> managerKeyList = headers.get("Set-Cookie");
				if (managerKeyList != null && managerKeyList.size() != 0) {
					activity.cookie = managerKeyList.get(0);
				}
			}
			Thread thread = new Thread(new DecodeBitmapRunnable(this, body));
			thread.start();
		}
	}
}
