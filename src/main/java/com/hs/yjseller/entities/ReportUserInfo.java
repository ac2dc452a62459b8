/*
 * Request payload carrying a Cid value and a wid string, each set through its own setter; the
 * class has no getters.
 */
package com.hs.yjseller.entities;

public class ReportUserInfo extends BaseEntities {
    private Cid cid;
    private String wid;

    public void setCid(Cid cid) {
        this.cid = cid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
