// Stand-in for the Tencent XG push SDK (not served on Maven Central): only the members this app calls.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String title;
    private final String customContent;

    XGPushTextMessage(String title, String customContent) {
        this.title = title;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    /** The message's custom key-values as a JSON string. */
    public String getCustomContent() {
        return customContent;
    }
}
