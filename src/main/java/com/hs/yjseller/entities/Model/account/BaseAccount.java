/*
 * Write-only account request holding mobile, code, password and device uuid strings. No getter
 * returns any of them, and each stays null until its setter runs.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class BaseAccount extends BaseEntities {
    private String mobile;
    private String code;
    private String password;
    private String device_uuid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }
}
