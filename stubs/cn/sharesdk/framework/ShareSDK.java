// Stand-in for Mob ShareSDK 2.x (not served on Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Holds one instance of each platform, built-in or registered, made with the application of the context given to initSDK. */
public class ShareSDK {
    private static Context context;
    private static final List<Class<? extends Platform>> classes = new ArrayList<Class<? extends Platform>>(Arrays.asList(
            SinaWeibo.class, TencentWeibo.class, QZone.class, QQ.class, Wechat.class, WechatMoments.class, ShortMessage.class));
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    private static int made;

    public static synchronized void initSDK(Context ctx) {
        // another application (a test's new run) gets platforms of its own, which start its screens
        if (context != ctx.getApplicationContext()) {
            context = ctx.getApplicationContext();
            platforms.clear();
            made = 0;
        }
    }

    public static synchronized void registerPlatform(Class<? extends CustomPlatform> platform) {
        classes.add(platform);
    }

    public static Platform getPlatform(Context ctx, String name) {
        initSDK(ctx);
        return getPlatform(name);
    }

    /** Null for an unknown name, or before initSDK. */
    public static synchronized Platform getPlatform(String name) {
        while (context != null && made < classes.size()) {
            try {
                Platform platform = classes.get(made++).getConstructor(Context.class).newInstance(context);
                platforms.put(platform.getName(), platform);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return platforms.get(name);
    }
}
