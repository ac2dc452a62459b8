/*
 * Supplies per-platform share content that invites someone to download the app and add the sender
 * as a friend, all built from one ApplyFriend record. The constructor stores the record, then
 * hands itself to a MutiShareFields and fills it for the given platform list. setSelf is the
 * callback that routes each platform's fields to setShareInfo. For one platform it also draws the
 * share link as a QR code bitmap and saves that as the image.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hs.yjseller.entities.ApplyFriend;
import com.hs.yjseller.share_sdk.qrcode.IQRCodeWriter;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import java.util.HashMap;
import java.util.List;

public class ApplyFriendShare implements ICustomShareFields {
    public static final String NAME = ApplyFriendShare.class.getSimpleName();
    private MutiShareFields mutiFields = null;
    private Context mContext;
    private ApplyFriend applyFriend;

    public ApplyFriendShare(Context context, List<Platform> list, ApplyFriend applyFriend) {
        mContext = context;
        // Assigned before initData, so any callback into setShareInfo during filling already sees
        // the record.
        this.applyFriend = applyFriend;
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(list);
    }

    /**
     * Returns null when the share link is empty or encoding throws. Otherwise it draws a width by
     * height ARGB_8888 bitmap one pixel at a time, with set matrix bits black and clear bits
     * white; the 300 by 300 call below therefore makes 90,000 setPixel calls.
     */
    public Bitmap encodeQrcode(int width,int height) {
        Bitmap bitmap = null;
        if (!Util.isEmpty(applyFriend.getShareLink())) {
            IQRCodeWriter qw = new IQRCodeWriter();
            try {
                BitMatrix bm = qw.encode(applyFriend.getShareLink(), BarcodeFormat.QR_CODE, width, height);
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        bitmap.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        return bitmap;

    }

    @Override
    public void setSelf(String platformName, BaseShareFields fields) {
        setShareInfo(platformName, fields);
    }

    @Override
    public HashMap<String, BaseShareFields> getMutiMap() {
        return mutiFields.getMutiMap();
    }

    public void setShareInfo(String platformName, BaseShareFields fields) {
        // With no record the fields are left as they are and only a log line is written.
        if (applyFriend == null) {
            L.e(" 没有拿到值 ==================> ");
            return;
        }
        String buyUrl = applyFriend.getShareLink();
        // A local file path under external storage, not a URL, used as the image for most
        // platforms.
        String imgUrl = Environment.getExternalStorageDirectory() + "/vker/images/MD_AppLogo.jpg";

        // Each platform gets its own wording. Wechat gets an empty title plus text, WechatMoments
        // puts the message in the title, and QZone and QQ share one title and text, with QQ also
        // setting the title link. Platform names not listed leave the fields untouched.
        if (Wechat.NAME.equals(platformName)) {
            String title = "";
            String text = "我在萌店，快下载APP成为我的好友吧！购物开店两不误哦！";
            fields.setTitle(title);
            fields.setText(text);
            fields.setUrl(buyUrl);
            fields.setImagePath(imgUrl);
        } else if (WechatMoments.NAME.equals(platformName)) {
            String title = "我在萌店，快下载APP成为我的好友吧！购物开店两不误哦！";
            fields.setTitle(title);
            fields.setUrl(buyUrl);
            fields.setImagePath(imgUrl);
        } else if (QZone.NAME.equals(platformName)) {
            String title = "下载萌店APP，加我为好友！";
            String text = "开店零门槛，购物即返利，正品特卖不断，每日活动多多哦~";
            fields.setTitle(title);
            fields.setText(text);
            fields.setUrl(buyUrl);
            fields.setImagePath(imgUrl);
        } else if (QQ.NAME.equals(platformName)) {
            String title = "下载萌店APP，加我为好友！";
            String text = "开店零门槛，购物即返利，正品特卖不断，每日活动多多哦~";
            fields.setTitle(title);
            fields.setText(text);
            fields.setUrl(buyUrl);
            fields.setTitleUrl(buyUrl);
            fields.setImagePath(imgUrl);
        } else if (SinaWeibo.NAME.equals(platformName)) {
            // Sina Weibo gets no separate link field, so the download link and an @ mention of the
            // nickname go into the text. Its image is a freshly saved QR code of the share link
            // instead of the logo.
            String text = "我在萌店哦！购物开店两不误的火爆神器，快点开链接下载APP成为我的好友！购物后还可以返利哦~下载地址：" + buyUrl + " @" + applyFriend.getNickName();
            fields.setText(text);
            imgUrl = FileHelper.saveBitmap(encodeQrcode(300,300));
            fields.setImagePath(imgUrl);
        } else if (ShortMessage.NAME.equals(platformName)) {
            // Short message sets the recipient address to the record's phone and uses the SMS URL
            // rather than the share link; no image is set.
            String phone = applyFriend.getPhone();
            fields.setAddress(phone);
            String text = "我在萌店哦！点击链接下载萌店APP成为我的好友吧！体验新买卖，乐享新生活，购物开店两不误 " + applyFriend.getSmsUrl();
            fields.setText(text);
        }
    }
}
