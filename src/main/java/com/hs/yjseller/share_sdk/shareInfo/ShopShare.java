/*
 * Builds the share content for a shop, one platform at a time. The constructor passes itself to a
 * MutiShareFields, runs initData on the platform list, and getMutiMap returns that object's map.
 * The setSelf callback delegates to setShareInfo. setShareInfo fills the given BaseShareFields
 * with title, subtitle, text, link URLs and the shop logo, with wording chosen by platform name.
 * The send-to-friend platform instead receives the Shop object itself, and its fields are left
 * untouched.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.AnalysisURLUtil;
import com.hs.yjseller.utils.Util;

import java.util.HashMap;
import java.util.List;

public class ShopShare implements ICustomShareFields {

    private MutiShareFields mutiFields = null;

    private Shop shop = null;

    /**
     * The shop is stored before MutiShareFields is created and initialised, so anything initData
     * triggers through this object can already read it.
     */
    public ShopShare(List<Platform> platList, Shop shop) {
        this.shop = shop;
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(platList);
    }

    @Override
    public void setSelf(String platformName, BaseShareFields shareFields) {
        setShareInfo(platformName, shareFields);
    }

    @Override
    public HashMap<String, BaseShareFields> getMutiMap() {
        return mutiFields.getMutiMap();
    }

    public void setShareInfo(String platformName, BaseShareFields shareFields) {
        if (SendToFriend.NAME.equals(platformName)) {
        	SendToFriend.setObject(shop);
        } else {
            String title = "";
            String text = "";
            // The link starts from the application's current shop location, not from the shop
            // passed in; only the title, text and logo come from that shop.
            String url = VkerApplication.getInstance().getShop().getLocation();
            if (Wechat.NAME.equals(platformName)) {
                title = "这是我的萌店，快进来逛逛，好货多多，有惊喜哟！";
                text = "" + shop.getTitle();
            } else if (WechatMoments.NAME.equals(platformName)) {
                title = "【我的萌店：" + shop.getTitle() + "】客官快进来逛逛，好货多多，有惊喜哟！";
                text = "";
            } else if (SinaWeibo.NAME.equals(platformName)) {
                text = "【我的萌店：" + shop.getTitle() + "】客官快点击链接进来逛逛，好货多多，会有惊喜哟！也请客官帮忙多多宣传哈！";
            } else if (QZone.NAME.equals(platformName)) {
                title = "我的萌店：" + shop.getTitle();
                text = "客官快进来逛逛，好货多多，会有惊喜哟！";
            } else if (QQ.NAME.equals(platformName)) {
                title = "我的萌店：" + shop.getTitle();
                text = "客官快进来逛逛，好货多多，会有惊喜哟！";
            } else if (TencentWeibo.NAME.equals(platformName)) {
                text = "【我的萌店：" + shop.getTitle() + "】客官快进来逛逛，好货多多，有惊喜哟！";
            } else if (ShortMessage.NAME.equals(platformName)) {
                text = "这是我的萌店：" + shop.getTitle() + "，点击链接直接进入，好货多多，会有惊喜哟：";
                // When the shop has a personalised domain, the link's domain is swapped for that
                // domain plus the configured suffix; only the SMS and plain-link branches do this.
                if (!Util.isEmpty(shop.getPersonalized_domain())) {
                    url = AnalysisURLUtil.replaceDomain(url, shop.getPersonalized_domain() + VkerApplication.getInstance().getConfig().getSuffix_string());
                }
            } else if (Link.NAME.equals(platformName)){
            	text = "这是我的萌店：" + shop.getTitle() + "，点击链接直接进入，好货多多，会有惊喜哟：";
                if (!Util.isEmpty(shop.getPersonalized_domain())) {
                    url = AnalysisURLUtil.replaceDomain(url, shop.getPersonalized_domain() + VkerApplication.getInstance().getConfig().getSuffix_string());
                }
            } else if (QRCode.NAME.equals(platformName)){
            	text = shop.getTitle()+",好货多多";
            }
            // Tags the link for the platform; this tagged form goes into both URL fields and, for
            // some platforms, into the text.
            String s_url = ShareMappingConstants.appendShareUrl(url, platformName);
            // Weibo, SMS and plain-link shares carry the link inside the text body, so it is
            // appended after the message.
            if(SinaWeibo.NAME.equals(platformName) || TencentWeibo.NAME.equals(platformName)
            		|| ShortMessage.NAME.equals(platformName) || Link.NAME.equals(platformName)){
                text = text +s_url;
            }
            // Platforms that set no title share an empty title and subtitle: both weibos, SMS,
            // link, QR code and any unmatched name. An unmatched name also gets empty text but
            // still the link and logo.
            shareFields.setTitle(title);
            shareFields.setSubTitle(title);
            shareFields.setText(text);
            shareFields.setTitleUrl(s_url);
            shareFields.setUrl(s_url);
            shareFields.setImageUrl(shop.getLogo());
        }
    }
}
