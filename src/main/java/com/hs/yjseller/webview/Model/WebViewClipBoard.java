/*
 * Read-only pair of a clipboard content type and its data string, exposed through getters only.
 */
package com.hs.yjseller.webview.Model;

import com.hs.yjseller.entities.BaseEntities;

public class WebViewClipBoard extends BaseEntities {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
