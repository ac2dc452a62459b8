/*
 * Write-only request holding a pid, an int type and a wid; type stays 0 if it is never set.
 */
package com.hs.yjseller.entities;

public class ReceiveCoupon extends BaseEntities {
    private String pid;
    private int type;
    private String wid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
