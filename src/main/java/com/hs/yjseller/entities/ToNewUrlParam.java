/*
 * Set-only holder of an int urlType and five strings, including qid, ivid and phone.
 */
package com.hs.yjseller.entities;

public class ToNewUrlParam extends BaseEntities {
    private int urlType;
    private String channelInfo;
    private String qid;
    private String isShortUrl;
    private String ivid;
    private String phone;

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    /**
     * isShortUrl is a String rather than a boolean, so callers must pass it in text form.
     */
    public void setIsShortUrl(String isShortUrl) {
        this.isShortUrl = isShortUrl;
    }

    public void setIvid(String ivid) {
        this.ivid = ivid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
