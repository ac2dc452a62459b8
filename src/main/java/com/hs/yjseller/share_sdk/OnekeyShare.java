/*
 * Collects the settings for one share through setters: hidden platforms, content per platform, an
 * optional indirect listener and a profit tip. It then either opens the platform sheet with show
 * or sends content straight away with share. Picking a row in PlatformListFakeActivity calls
 * onPlatformSelected, which looks up the content stored under that platform's name and passes it
 * to share. The object registers itself as each platform's action listener, so the SDK callbacks
 * for every platform it shares to arrive in onComplete, onError or onCancel.
 */
package com.hs.yjseller.share_sdk;

import android.content.Context;
import android.text.SpannableString;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.share_sdk.shareInfo.BaseShareFields;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One share: shows the platform sheet (show) or shares straight to given platforms (share). The
 * outcome goes to ShareUtil.onResult: a finished share reports true, a cancel or error false.
 */
public class OnekeyShare implements PlatformActionListener {
    private final Context context;
    private final List<String> hiddenPlatforms = new ArrayList<String>();
    /**
     * Keyed by ShareSDK platform name, such as Wechat.NAME; a platform with no entry is shared
     * with an empty parameter map.
     */
    private HashMap<String, BaseShareFields> shareParamsMap;
    private PlatformListFakeActivity.IndirectListener indirectListener;
    private boolean shareProfitMode;
    private CharSequence shareTip;

    public OnekeyShare(Context context) {
        this.context = context;
    }

    public void addHiddenPlatform(String platformName) {
        hiddenPlatforms.add(platformName);
    }

    public OnekeyShare setShareParams(HashMap<String, BaseShareFields> shareParamsMap) {
        this.shareParamsMap = shareParamsMap;
        return this;
    }

    /** With a listener, picking a platform in the sheet hands it to the listener instead of sharing. */
    public void setIndirectListener(PlatformListFakeActivity.IndirectListener indirectListener) {
        this.indirectListener = indirectListener;
    }

    public void setShareProfitMode(boolean shareProfitMode) {
        this.shareProfitMode = shareProfitMode;
    }

    public void setShareTip(SpannableString shareTip) {
        this.shareTip = shareTip;
    }

    /** Shows the default platforms minus the hidden ones. */
    public void show(Context context) {
        List<Platform> platforms = new ArrayList<Platform>();
        for (Platform platform : ShareUtil.getDefaultPlatforms()) {
            // Null entries in the default list are skipped, and names are compared exactly, so a
            // hidden name must equal Platform.getName().
            if (platform != null && !hiddenPlatforms.contains(platform.getName())) {
                platforms.add(platform);
            }
        }
        // The tip becomes the sheet title only in profit mode; with null the sheet falls back to
        // its default title.
        new PlatformListFakeActivity(this, platforms, shareProfitMode ? shareTip : null).show(context);
    }

    void onPlatformSelected(Platform platform) {
        if (indirectListener != null) {
            indirectListener.onPlatformClick(platform);
            return;
        }
        // A null map and a missing entry both lead to empty parameters rather than an error.
        BaseShareFields fields = shareParamsMap == null ? null : shareParamsMap.get(platform.getName());
        HashMap<Platform, HashMap<String, Object>> map = new HashMap<Platform, HashMap<String, Object>>();
        map.put(platform, fields == null ? new HashMap<String, Object>() : fields.getShareParamsMap());
        share(map);
    }

    public void share(HashMap<Platform, HashMap<String, Object>> platformShareParamsMap) {
        for (Map.Entry<Platform, HashMap<String, Object>> entry : platformShareParamsMap.entrySet()) {
            Platform platform = entry.getKey();
            // SendToFriend gets the share's context on every call, just before it shares.
            if (platform instanceof SendToFriend) {
                ((SendToFriend) platform).setContext(context);
            }
            // The listener is set before share so that the SDK's result for this call comes back
            // to this object.
            platform.setPlatformActionListener(this);
            platform.share(new Platform.ShareParams(entry.getValue()));
            // the app's own platforms open a page or copy at once and report nothing themselves
            if (platform instanceof CustomPlatform) {
                ShareUtil.onResult(true);
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        ShareUtil.onResult(true);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ToastUtil.show(context, "分享失败");
        ShareUtil.onResult(false);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ShareUtil.onResult(false);
    }
}
