/*
 * Set-only holder of a phone string and a wid string, with no getters.
 */
package com.hs.yjseller.entities;

public class WriteOffUserParam extends BaseEntities {
    private String phone;
    private String wid;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
