/*
 * Write-only pair of a mobile number and a wid, each set through its own setter.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class CheckMobileByWid extends BaseEntities {
    private String mobile;
    private String wid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
