/*
 * Holds four strings for a friend application (phone, SMS URL, share link and nickname), each with
 * a plain getter and setter and no validation or derived value.
 */
package com.hs.yjseller.entities;

public class ApplyFriend extends BaseEntities {
    private String phone;
    private String smsUrl;
    private String shareLink;
    private String nickName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsUrl() {
        return smsUrl;
    }

    public void setSmsUrl(String smsUrl) {
        this.smsUrl = smsUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
