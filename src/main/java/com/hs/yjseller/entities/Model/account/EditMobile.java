/*
 * Holds a wid, a mobile number and a code. The wid can only be read, the mobile can be both read
 * and set, and the code can only be set.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class EditMobile extends BaseEntities {
    private String wid;
    private String mobile;
    private String code;

    public String getWid() {
        return wid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
