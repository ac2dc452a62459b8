/*
 * Holds only a string-keyed HashMap of WebViewShare entries; the map is null until set, and
 * lookups on a missing key return null.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.HashMap;

/**
 * 商品分享
 * 
 */
public class GoodsWebViewShareResponse extends BaseObject {
	public HashMap<String, WebViewShare> webViewShareMap;
}
