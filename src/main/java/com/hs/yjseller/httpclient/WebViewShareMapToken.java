/*
 * Captures HashMap<String, WebViewShare> for Gson, so each JSON object value is read as
 * WebViewShare.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

final class WebViewShareMapToken extends TypeToken<HashMap<String, WebViewShare>> {
  
}
