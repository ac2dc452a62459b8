/*
 * Maps a numeric share-channel index to its channel name, returning null for any index outside the
 * table.
 */
package com.hs.yjseller.webview.Model;

import java.io.Serializable;

public class WebViewShareChannel implements Serializable {
    private static final String[] shareChannel;

    static {
        // Array order fixes the index: 0 is "weixin" and 11 is "qrcode", so reordering changes
        // what each index means.
        shareChannel = new String[]{"weixin", "timeline", "weibo", "qzone", "qq", "qweibo", "yixin", "ytimeline", "renren", "message", "copy", "qrcode"};
    }

    public WebViewShareChannel() {
        super();
    }

    public static String getChannelByIndex(int index) {
        String channel = null;
        if (index >= 0) {
            if (index < WebViewShareChannel.shareChannel.length) {
                channel = WebViewShareChannel.shareChannel[index];
            }
        }

        return channel;
    }
}
