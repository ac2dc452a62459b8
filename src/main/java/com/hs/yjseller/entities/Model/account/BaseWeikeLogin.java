/*
 * Read-only login result with mobile, token and wid; WeikeThirdLogin extends it by adding type,
 * uuid, unionid and mode.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class BaseWeikeLogin extends BaseEntities {
    private String mobile;
    private String token;
    private String wid;

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getWid() {
        return wid;
    }
}
