/*
 * Adds three third_ string fields to the fields of BaseAccount. CheckMobile and Login extend this
 * class, so each of them also carries third_type, third_uuid and third_unionid. All three start
 * null and have plain getters and setters.
 */
package com.hs.yjseller.entities.Model.account;

public class BaseLoginAccount extends BaseAccount {
    private String third_type = null;
    private String third_uuid = null;
    private String third_unionid = null;

    public String getThird_type() {
        return this.third_type;
    }

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public String getThird_uuid() {
        return this.third_uuid;
    }

    public void setThird_uuid(String third_uuid) {
        this.third_uuid = third_uuid;
    }

    public String getThird_unionid() {
        return this.third_unionid;
    }

    public void setThird_unionid(String third_unionid) {
        this.third_unionid = third_unionid;
    }
}
