package com.hs.yjseller.share_sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.hs.yjseller.utils.ShareUtil;

import java.util.ArrayList;

/**
 * Once the card is laid out: draws it into a picture and shares that to the platform named in
 * the segue (its key other than entrance and groupId), then closes the screen.
 */
class FightGroupShareLayoutRunnable implements Runnable {
    final FightGroupShareActivity activity;

    FightGroupShareLayoutRunnable(FightGroupShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int width = activity.shareImageLayout.getWidth();
        int height = activity.shareImageLayout.getHeight();
        String platform = null;
        for (String key : activity.shareMap.keySet()) {
            if (!"entrance".equals(key) && !"groupId".equals(key)) {
                platform = ShareMappingConstants.getPlatformByKey(key);
            }
        }
        if (width > 0 && height > 0 && platform != null && ShareSDK.getPlatform(platform) != null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            activity.shareImageLayout.draw(new Canvas(bitmap));
            ArrayList<Platform> platforms = new ArrayList<Platform>();
            platforms.add(ShareSDK.getPlatform(platform));
            ShareUtil.directShare(activity, true, platforms, bitmap, null);
        }
        activity.backNoAnim();
    }
}
