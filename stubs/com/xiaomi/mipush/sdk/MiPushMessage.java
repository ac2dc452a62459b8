// Stand-in for the Xiaomi MiPush SDK (not served on Maven Central): only the members this app calls.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String content;

    MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
