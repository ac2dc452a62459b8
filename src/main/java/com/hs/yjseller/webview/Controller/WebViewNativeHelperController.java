/*
 * Stores, in one process-wide enum instance, the share settings a web page sends as JSON, and
 * offers the Gson helper that the notification code also uses to parse JSON into typed objects.
 */
package com.hs.yjseller.webview.Controller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.webview.Model.WebViewShareChannel;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

public enum WebViewNativeHelperController {

    /**
     * Its fields are shared by all callers until releaseShare clears them.
     */
    INSTANCE;
    private HashMap<String, WebViewShare> shareMap = null;
    private WebShare webShare = null;


    /**
     * Returns null on any exception, so callers must check for null; T is inferred at the call
     * site and is not checked against the token's type.
     */
    public <T> T jsonDeserialize(String json, TypeToken<?> typeToken) {
        T oResult = null;
        try {
            Gson gson = new Gson();
            oResult = gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oResult;
    }

    /**
     * Tries a WebShare wrapper first and uses its share map; if that parse fails or holds no map,
     * the same JSON is parsed as a bare channel-to-share map.
     */
    public void setShareMap(String jsonShare) {
        webShare = jsonDeserialize(jsonShare, new WebShareTypeToken(this));
        if (webShare != null && webShare.getShare() != null) {
            shareMap = webShare.getShare();
        } else {
            shareMap = jsonDeserialize(jsonShare, new WebViewShareMapTypeToken(this));
        }
    }

    public HashMap<String, WebViewShare> getShareMap() {
        return shareMap;
    }

    public void setWebShare(WebShare webShare) {
        this.webShare = webShare;
    }

    public WebShare getWebShare() {
        return webShare;
    }

    public WebViewShare getShareByPosition(int position) {
        WebViewShare result = null;
        if (shareMap != null) {
            String channel = WebViewShareChannel.getChannelByIndex(position);
            result = shareMap.get(channel);
        }
        return result;
    }

    public void releaseShare() {
        webShare = null;
        shareMap = null;
    }

}
