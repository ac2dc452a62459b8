/*
 * Write-only registration values: mobile, code, password and device uuid, plus third_type and
 * third_uuid. It declares BaseAccount's four fields again instead of extending it, so a change to
 * one class is not seen by the other.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class Register extends BaseEntities {
    private String mobile;
    private String code;
    private String password;
    private String device_uuid;
    private String third_type;
    private String third_uuid;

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

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public void setThird_uuid(String third_uuid) {
        this.third_uuid = third_uuid;
    }
}
