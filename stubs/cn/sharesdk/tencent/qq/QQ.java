// Stand-in for Mob ShareSDK 2.x (not served on Maven Central): only the members this app calls.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    public String getName() {
        return NAME;
    }
}
