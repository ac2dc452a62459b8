/*
 * Fills per-platform share fields from a map of WebViewShare entries supplied by a web page, with
 * one entry per platform key. The constructor stores the map and then fills a MutiShareFields for
 * the platform list, with setSelf routing each platform to setShareInfo. Each entry's link and
 * image are made absolute against the configured hbase URL. Weibo, short message and copy-link
 * targets get the link folded into their text.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.TextUtils;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义Html分享信息
 *
 */
public class HtmlShare implements ICustomShareFields {
    private MutiShareFields mutiFields = null;
    /**
     * Keyed by ShareMappingConstants.getKeyByPlatform, not by platform name.
     */
    private HashMap<String, WebViewShare> shareMap = null;

    public HtmlShare(List<Platform> list, HashMap<String, WebViewShare> shareMap) {
        this.shareMap = shareMap;
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(list);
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

        // Registers the whole map with SendToFriend and, unlike CollectionStepTwoShare, keeps
        // going, so the SendToFriend entry is filled too. SendToFriend.share then reads exactly
        // that entry when its object is a HashMap.
        if (SendToFriend.NAME.equals(platformName)) {
            SendToFriend.setObject(shareMap);
        }

        String key = ShareMappingConstants.getKeyByPlatform(platformName);
        WebViewShare webViewShare = shareMap.get(key);
        // A platform with no entry in the map keeps its fields unchanged.
        if (webViewShare == null) {
            return;
        }
        String hbaseUrl = VkerApplication.getInstance().getConfig().getHbase_url();
        String title = "";
        String text = "";
        String url = "";
        String logo = "";

        if (webViewShare.getTitle() != null) {
            title = webViewShare.getTitle();
        }
        if (webViewShare.getDesc() != null) {
            text = webViewShare.getDesc();
        }
        if (webViewShare.getLink() != null) {
            // Any link containing http is taken as absolute; other links get the hbase URL
            // prepended, so /p/1 becomes the hbase URL followed by /p/1.
            if (webViewShare.getLink().contains("http")) {
                url = webViewShare.getLink();
            } else {
                url = hbaseUrl + webViewShare.getLink();
            }
        }
        // An empty image URL leaves logo null, which later selects the bundled app logo path
        // instead of an image URL.
        if (TextUtils.isEmpty(webViewShare.getImgUrl())) {
            logo = null;
        } else {
            if (webViewShare.getImgUrl().contains("http")) {
                logo = webViewShare.getImgUrl();
            } else {
                logo = hbaseUrl + webViewShare.getImgUrl();
            }
        }

        GlobalPageSegue globalPageSegue = webViewShare.getGlobalPageSegue();

        // Weibo targets replace the description with the title plus the link; short message and
        // copy link append the link to the description.
        if (SinaWeibo.NAME.equals(platformName) || TencentWeibo.NAME.equals(platformName)) {
            text = title + url;
        } else if (ShortMessage.NAME.equals(platformName) || Link.NAME.equals(platformName)) {
            text += url;
        }

        // Empty values never overwrite what the fields already hold, and the title also serves as
        // the subtitle.
        if (!TextUtils.isEmpty(title)) {
            fields.setTitle(title);
            fields.setSubTitle(title);
        }

        if (!TextUtils.isEmpty(text)) {
            fields.setText(text);
        }

        if (!TextUtils.isEmpty(url)) {
            fields.setTitleUrl(url);
            fields.setUrl(url);
        }
        // Set unconditionally, even when the entry has no segue.
        fields.setGlobalPageSegue(globalPageSegue);
        if (logo == null) {
            setAppLogo(fields);
        } else {
            fields.setImageUrl(logo);
        }

        // Set last, so a non-empty path from the entry replaces the app logo path chosen above.
        String imgagePath = webViewShare.getImagePath();
        if (!TextUtils.isEmpty(imgagePath)) {
            fields.setImagePath(imgagePath);
        }
    }

    private void setAppLogo(BaseShareFields fields) {
        String imgUrl = Environment.getExternalStorageDirectory()+"/vker/images/MD_AppLogo.jpg";
        fields.setImagePath(imgUrl);
    }
}
