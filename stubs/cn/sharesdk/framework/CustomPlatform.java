// Stand-in for Mob ShareSDK 2.x (not served on Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import android.content.Context;

/** A platform the app defines itself and registers with ShareSDK.registerPlatform. */
public abstract class CustomPlatform extends Platform {
    public CustomPlatform(Context context) {
        super(context);
    }

    public abstract int getSortId();

    protected abstract boolean checkAuthorize(int action, Object extra);
}
