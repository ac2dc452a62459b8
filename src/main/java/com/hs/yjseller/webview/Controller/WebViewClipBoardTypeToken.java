/*
 * Gson type token capturing WebViewClipBoard, which clipBoard hands to jsonDeserialize so Gson
 * parses page JSON into that model.
 */
package com.hs.yjseller.webview.Controller;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.webview.Model.WebViewClipBoard;

class WebViewClipBoardTypeToken extends TypeToken<WebViewClipBoard> {
    final WebViewNativeMethodController controller;

    WebViewClipBoardTypeToken(WebViewNativeMethodController controller) {
        super();
        this.controller = controller;
    }
}
