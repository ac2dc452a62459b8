/*
 * Holds three strings, wid, idnum and idname, all starting null. Unlike most classes in this
 * package it extends BaseEntities rather than BaseAccount, and its setters store whatever they
 * receive without checking format or length.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class IdCardInfo extends BaseEntities {
    private String wid = null;
    private String idnum = null;
    private String idname = null;

    public String getWid() {
        return this.wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getIdnum() {
        return this.idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getIdname() {
        return this.idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }
}
