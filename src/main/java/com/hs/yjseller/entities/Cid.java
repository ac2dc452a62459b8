/*
 * Write-only holder for three independent push id strings, one per field, each set on its own.
 */
package com.hs.yjseller.entities;

public class Cid extends BaseEntities {
    private String pushid;
    private String xiaomi;
    private String huawei;

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public void setXiaomi(String xiaomi) {
        this.xiaomi = xiaomi;
    }

    public void setHuawei(String huawei) {
        this.huawei = huawei;
    }
}
