/*
 * Response with share content for an activity: top, activity, QR code and footer picture URLs, an
 * activity title, share settings as a HashMap of WebViewShare keyed by string, and an int
 * winnerStatus. Every field is private with a getter and a setter. It uses the same shareData and
 * winnerStatus names and types as GrouponResp, but the only thing the two classes share is the
 * BaseEntities superclass.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

public class ShareActivityInfoResp extends BaseEntities{

    private String shareTopPicUrl;
    private String shareActivityPicUrl;
    private String shareActivityTitle;
    /**
     * Null until setShareData is called; the getter returns this same map, so changes a caller
     * makes to it are seen through this object.
     */
    private HashMap<String, WebViewShare> shareData =null;
    private String shareQrCodePicUrl;
    private String shareFootPicUrl;
    /**
     * An int code whose values are not defined here; it reads 0 unless setWinnerStatus is called.
     */
    private int winnerStatus;


    public String getShareTopPicUrl() {
        return shareTopPicUrl;
    }

    public void setShareTopPicUrl(String shareTopPicUrl) {
        this.shareTopPicUrl = shareTopPicUrl;
    }

    public String getShareActivityPicUrl() {
        return shareActivityPicUrl;
    }

    public void setShareActivityPicUrl(String shareActivityPicUrl) {
        this.shareActivityPicUrl = shareActivityPicUrl;
    }

    public String getShareActivityTitle() {
        return shareActivityTitle;
    }

    public void setShareActivityTitle(String shareActivityTitle) {
        this.shareActivityTitle = shareActivityTitle;
    }

    public HashMap<String, WebViewShare> getShareData() {
        return shareData;
    }

    public void setShareData(HashMap<String, WebViewShare> shareData) {
        this.shareData = shareData;
    }

    public String getShareQrCodePicUrl() {
        return shareQrCodePicUrl;
    }

    public void setShareQrCodePicUrl(String shareQrCodePicUrl) {
        this.shareQrCodePicUrl = shareQrCodePicUrl;
    }

    public String getShareFootPicUrl() {
        return shareFootPicUrl;
    }

    public void setShareFootPicUrl(String shareFootPicUrl) {
        this.shareFootPicUrl = shareFootPicUrl;
    }

    public int getWinnerStatus() {
        return winnerStatus;
    }

    public void setWinnerStatus(int winnerStatus) {
        this.winnerStatus = winnerStatus;
    }
}
