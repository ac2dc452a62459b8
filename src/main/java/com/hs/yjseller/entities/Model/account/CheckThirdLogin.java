/*
 * Write-only check values: type, uuid and unionid strings. These use the same three names that
 * WeikeThirdLogin exposes on the read side.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class CheckThirdLogin extends BaseEntities {
    private String type;
    private String uuid;
    private String unionid;

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
