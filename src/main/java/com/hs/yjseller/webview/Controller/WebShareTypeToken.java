/*
 * Gson type token capturing WebShare as its generic argument so getType() returns it for
 * deserialization; it also keeps the creating helper controller.
 */
package com.hs.yjseller.webview.Controller;

import com.google.gson.reflect.TypeToken;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;

class WebShareTypeToken extends TypeToken<WebShare> {
    final WebViewNativeHelperController controller;

    WebShareTypeToken(WebViewNativeHelperController controller) {
        super();
        this.controller = controller;
    }
}
