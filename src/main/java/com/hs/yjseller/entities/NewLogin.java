/*
 * Write-only login request: mobile, code, mode and device uuid, plus third_type, third_uuid and
 * third_unionid. Each field has its own setter and stays null until that setter is called, so any
 * field a caller skips stays null.
 */
package com.hs.yjseller.entities;

public class NewLogin extends BaseEntities {
    private String mobile;
    private String code;
    private String mode;
    private String device_uuid;
    private String third_type;
    private String third_uuid;
    private String third_unionid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMode(String mode) {
        this.mode = mode;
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

    public void setThird_unionid(String third_unionid) {
        this.third_unionid = third_unionid;
    }
}
