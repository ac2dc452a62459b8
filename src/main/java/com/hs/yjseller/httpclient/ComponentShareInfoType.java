package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

/**
 * Same HashMap<String, WebViewShare> Type as WebViewShareMapToken produces.
 */
final class ComponentShareInfoType extends TypeToken<HashMap<String, WebViewShare>> {
   
}
