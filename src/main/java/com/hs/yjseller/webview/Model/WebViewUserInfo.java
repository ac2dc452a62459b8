/*
 * Write-only description of the signed-in user for a web page: status code, uuid, wid, mobile
 * number and token, each set separately. Unset strings stay null and userStatus stays 0.
 */
package com.hs.yjseller.webview.Model;

import com.hs.yjseller.entities.BaseEntities;

public class WebViewUserInfo extends BaseEntities {
    private int userStatus;
    private String uuid;
    private String wid;
    private String mobile;
    private String token;

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
