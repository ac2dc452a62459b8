/*
 * Builds invitation content per platform through MutiShareFields. The friend platform only passes
 * this class's NAME to SendToFriend. SinaWeibo, TencentWeibo, ShortMessage and Link get a single
 * text with the link appended. Every other platform gets a title, text, link and logo image path,
 * and QQ also gets the link as its title link. The link is the shop location passed through
 * ShareMappingConstants.appendShareUrl for that platform.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.content.Context;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;

import java.util.HashMap;
import java.util.List;

/**
 * Per-platform text inviting friends to the seller's shop and to the app.
 */
public class InviteFriendShare implements ICustomShareFields {
    public static final String NAME = InviteFriendShare.class.getSimpleName();
    private MutiShareFields mutiFields;

    public InviteFriendShare(Context context, List<Platform> list) {
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(list);
    }

    @Override
    public void setSelf(String platformName, BaseShareFields fields) {
        // As in CollectionStepTwoShare, the friend platform builds its card from the Wechat fields.
        if (SendToFriend.NAME.equals(platformName)) {
            SendToFriend.setObject(NAME);
            // Returns before any field is set, so this platform's map entry stays an empty
            // BaseShareFields.
            return;
        }
        Shop shop = VkerApplication.getInstance().getShop();
        // With no shop, an empty string is the base handed to appendShareUrl.
        String url = ShareMappingConstants.appendShareUrl(shop == null ? "" : shop.getLocation(), platformName);
        String title = "邀请你来萌店";
        String text = "我在萌店开了家小店，购物开店两不误，快来看看吧！";
        if (SinaWeibo.NAME.equals(platformName) || TencentWeibo.NAME.equals(platformName)
                || ShortMessage.NAME.equals(platformName) || Link.NAME.equals(platformName)) {
            // These platforms get the link only inside the text; no title, url or image is set for
            // them.
            fields.setText(text + url);
            return;
        }
        fields.setTitle(title);
        fields.setText(text);
        fields.setUrl(url);
        if (QQ.NAME.equals(platformName)) {
            fields.setTitleUrl(url);
        }
        // A fixed path under external storage; this code does not check that the file exists.
        fields.setImagePath(Environment.getExternalStorageDirectory() + "/vker/images/MD_AppLogo.jpg");
    }

    @Override
    public HashMap<String, BaseShareFields> getMutiMap() {
        return mutiFields.getMutiMap();
    }
}
