package com.hs.yjseller.share_sdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.multiImage.MultiPicture;
import com.hs.yjseller.share_sdk.qrcode.GreenQRCode;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;

/**
 * The share channels in sheet order: {channel key used by H5 and statistics, label, ShareSDK platform name}.
 */
public class ShareMappingConstants {
    public static final String[][] ShareNameArray = {
            {"weixin", "微信好友", Wechat.NAME},
            {"timeline", "朋友圈", WechatMoments.NAME},
            {"friend", "萌店好友", SendToFriend.NAME},
            {"qq", "QQ好友", QQ.NAME},
            {"qzone", "QQ空间", QZone.NAME},
            {"weibo", "新浪微博", SinaWeibo.NAME},
            {"qweibo", "腾讯微博", TencentWeibo.NAME},
            {"message", "短信", ShortMessage.NAME},
            {"copy", "复制链接", Link.NAME},
            {"multipic", "多图分享", MultiPicture.NAME},
            {"qrcode", "二维码", QRCode.NAME},
            {"greenqrcode", "二维码", GreenQRCode.NAME}};

    public static final String[] KEYS = new String[ShareNameArray.length];

    static {
        for (int i = 0; i < ShareNameArray.length; i++) {
            KEYS[i] = ShareNameArray[i][0];
        }
    }

    /** Platform name for a channel key, or null. */
    public static String getPlatformByKey(String key) {
        return find(key, 0, 2);
    }

    /** Channel key for a platform name, or null. */
    public static String getKeyByPlatform(String platformName) {
        return find(platformName, 2, 0);
    }

    public static String getKeyByPlatform(Platform platform) {
        return platform == null ? null : getKeyByPlatform(platform.getName());
    }

    /** The statistics channel of a share channel given by its platform name. */
    public static String getPlatformByChannel(String channel) {
        return getKeyByPlatform(channel);
    }

    /** Sheet label of a platform name, or the name itself. */
    public static String getLabelByPlatform(String platformName) {
        String label = find(platformName, 2, 1);
        return label == null ? platformName : label;
    }

    /** Marks a shared link with the channel it was shared to, e.g. ...?a=1&channel=weixin. */
    public static String appendShareUrl(String url, String platformName) {
        String key = getKeyByPlatform(platformName);
        if (url == null || url.length() == 0 || key == null) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "channel=" + key;
    }

    private static String find(String value, int from, int to) {
        for (String[] row : ShareNameArray) {
            if (row[from].equals(value)) {
                return row[to];
            }
        }
        return null;
    }
}
