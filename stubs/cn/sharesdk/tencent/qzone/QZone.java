// Stand-in for Mob ShareSDK 2.x (not served on Maven Central): only the members this app calls.
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context);
    }

    public String getName() {
        return NAME;
    }
}
