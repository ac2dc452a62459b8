/*
 * Collects a mobile number, a code and a wid through setters only, with no way to read them back
 * here.
 */
package com.hs.yjseller.entities;

public class EditMobileObject extends BaseEntities {
    private String mobile;
    private String code;
    private String wid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
