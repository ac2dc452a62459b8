/*
 * Extends CheckCode with an imgCode string that starts null, so it also carries isRefresh and
 * mode.
 */
package com.hs.yjseller.entities.Model.account;

public class VerifyCheckCode extends CheckCode {
    private String imgCode = null;

    public String getImgCode() {
        return this.imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }
}
