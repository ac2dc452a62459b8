/*
 * Request payload for a password reset holding mobile, password and code, all write-only strings
 * that the caller fills one setter at a time.
 */
package com.hs.yjseller.entities;

public class ResetPwdObject extends BaseEntities {
    private String mobile;
    private String password;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
