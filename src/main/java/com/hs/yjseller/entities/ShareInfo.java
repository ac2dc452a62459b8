/*
 * Pairs a WebViewShare payload with a tag string; both are read-only.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

public class ShareInfo extends BaseEntities {
    /**
     * A WebViewShare from the imported uikit library, returned as it is held.
     */
    private WebViewShare webViewShareData;
    private String tag;

    public WebViewShare getWebViewShareData() {
        return webViewShareData;
    }

    public String getTag() {
        return tag;
    }
}
