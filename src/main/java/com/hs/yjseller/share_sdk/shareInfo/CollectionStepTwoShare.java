/*
 * Supplies per-platform share content for a payment request to a friend, using the item name,
 * price and buy URL held by AddVirtualHolder and the current shop's logo. As with the other
 * builders, the constructor fills a MutiShareFields for the platform list, and setSelf routes each
 * platform to setShareInfo. For the in-app friend platform it does not fill fields; it stores its
 * own NAME in SendToFriend, which later builds a collectionStepTwoShare message from Wechat-style
 * fields. Every buy URL passes through ShareMappingConstants.appendShareUrl with the platform
 * name, so each platform gets its own link.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.AddVirtualHolder;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.Util;

import java.util.HashMap;
import java.util.List;

public class CollectionStepTwoShare implements ICustomShareFields {
    public static final String NAME = CollectionStepTwoShare.class.getSimpleName();
    private MutiShareFields mutiFields = null;
    private Context mContext;

    public CollectionStepTwoShare(Context context, List<Platform> mutiList) {
        mContext = context;
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(mutiList);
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

        // Returns early, so the SendToFriend entry stays unfilled. SendToFriend.share rebuilds the
        // content through the Wechat entry, because a String object is not a HashMap.
        if (SendToFriend.NAME.equals(platformName)) {
            SendToFriend.setObject(NAME);
            return;
        }
        AddVirtualHolder holder = AddVirtualHolder.getHolder();

        Shop shop = VkerApplication.getInstance().getShop();
        String logo = "";
        // A missing shop yields an empty logo, which sends the Wechat and Sina Weibo branches to
        // the bundled default image below.
        if (shop == null) {
            logo = "";
        } else {
            logo = shop.getLogo();
        }

        Resources res = mContext.getResources();
        // Decoded on every call, whichever platform is being filled, although only the Wechat and
        // Sina Weibo branches use it.
        Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.chat_default_image);

        if (Wechat.NAME.equals(platformName)) {
            // Example: name Tea and price 9.9 give the title "Tea: ¥ 9.9". The text is the
            // message_back string formatted with an empty argument.
            String title = holder.getName() + ": ¥ " + holder.getPrice();
            String text = mContext.getString(com.hs.yjseller.R.string.message_back, "");
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);
            // With no logo, the default image is saved to a file and a 100 by 100 thumbnail of it
            // is attached as image data, with the saved file also set as the image path. Otherwise
            // the logo URL is used.
            if (Util.isEmpty(logo)) {
                String thumbImagePath = FileHelper.saveBitmap(bmp);
                Bitmap bitmapThumb = FileHelper.extractThumbNail(thumbImagePath, 100, 100, true);
                fields.setImageData(bitmapThumb);
                fields.setImagePath(thumbImagePath);
            } else {
                fields.setImageUrl(logo);
            }
            fields.setTitle(title);
            fields.setText(text);
            fields.setUrl(buyurl);
        } else if (SinaWeibo.NAME.equals(platformName)) {
            // Weibo has no separate link field, so the bracketed name and price, the request
            // sentence and the URL are joined into the text. Unlike Wechat, no image path is set
            // when the default image is used.
            String title = "【" + holder.getName() + "：¥ "
                    + holder.getPrice() + "】" +
                    "我向你发起好友收款，点击链接直接付款哦!";
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);
            title += buyurl;
            if (Util.isEmpty(logo)) {
                String thumbImagePath = FileHelper.saveBitmap(bmp);
                Bitmap bitmapThumb = FileHelper.extractThumbNail(thumbImagePath, 100, 100, true);
                fields.setImageData(bitmapThumb);
            } else {
                fields.setImageUrl(logo);
            }

            fields.setText(title);
        } else if (TencentWeibo.NAME.equals(platformName)) {
            String title = "【" + holder.getName() + "：¥ "
                    + holder.getPrice() + "】" +
                    "我向你发起好友收款，点击链接直接付款哦!";
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);
            title += buyurl;
            fields.setText(title);
            // Unlike the Wechat and Sina Weibo branches, there is no default-image fallback here,
            // so an empty logo is passed on as is.
            fields.setImageUrl(logo);
        } else if (Link.NAME.equals(platformName)) {
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);
            // The copy-link target gets only the platform-specific URL as its text.
            fields.setText(buyurl);
        } else if (QQ.NAME.equals(platformName)) {
            String title = holder.getName() + ": ¥ " + holder.getPrice();
            String text = mContext.getString(com.hs.yjseller.R.string.message_back, "");
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);

            fields.setTitle(title);
            fields.setText(text);
            // QQ receives the URL both as the title link and as the page link.
            fields.setTitleUrl(buyurl);
            fields.setUrl(buyurl);
            fields.setImageUrl(logo);
        } else if (QRCode.NAME.equals(platformName)) {
            // The QR code target takes the URL to encode plus a title and subtitle, and the logo
            // value goes into the image path field.
            String title = holder.getName() + "：¥ " + holder.getPrice();
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);

            fields.setTitle(title);
            fields.setSubTitle("扫描下面二维码直接付款哦！");
            fields.setUrl(buyurl);
            fields.setImagePath(logo);
        } else if (ShortMessage.NAME.equals(platformName)) {
            String title = holder.getName() + ": ¥ " + holder.getPrice();
            String text = mContext.getString(com.hs.yjseller.R.string.message_back, "");
            String buyurl = ShareMappingConstants.appendShareUrl(
                    holder.getBuy_url(), platformName);
            // Short message joins the title, the reply text and the URL, separated by newlines.
            // Platform names not matched by any branch leave the fields untouched.
            String str = title + "\n" + text + "\n" + buyurl;
            fields.setText(str);
        }
    }
}
