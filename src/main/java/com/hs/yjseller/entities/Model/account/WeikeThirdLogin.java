/*
 * Adds type, uuid, unionid and mode to the mobile, token and wid inherited from BaseWeikeLogin.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class WeikeThirdLogin extends BaseWeikeLogin {
    private String type;
    private String uuid;
    private String unionid;
    private String mode;

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getMode() {
        return mode;
    }
}
