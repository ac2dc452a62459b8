/*
 * Gson type token capturing HashMap<String, WebViewShare>, keeping both key and value types that a
 * plain Class cannot carry; it also keeps its controller.
 */
package com.hs.yjseller.webview.Controller;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

class WebViewShareMapTypeToken extends TypeToken<HashMap<String, WebViewShare>> {
    final WebViewNativeHelperController controller;

    WebViewShareMapTypeToken(WebViewNativeHelperController controller) {
        super();
        this.controller = controller;
    }
}
