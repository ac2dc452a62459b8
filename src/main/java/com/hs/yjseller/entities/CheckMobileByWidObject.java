/*
 * Holds a mobile number and a wid as a plain data object with getters and setters, extending
 * BaseEntities.
 */
package com.hs.yjseller.entities;

public class CheckMobileByWidObject extends BaseEntities {

    private String mobile;
    private String wid;

    public String getMobile() {
        return mobile;
    }

    public String getWid() {
        return wid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
