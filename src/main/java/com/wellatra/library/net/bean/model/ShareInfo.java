/*
 * Wraps one ShareChannel under webViewShareMap, null until set; the getter and setter do nothing
 * else.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

public class ShareInfo extends BaseObject {
	private ShareChannel webViewShareMap;

	public ShareChannel getWebViewShareMap() {
		return webViewShareMap;
	}

	public void setWebViewShareMap(ShareChannel webViewShareMap) {
		this.webViewShareMap = webViewShareMap;
	}
}
