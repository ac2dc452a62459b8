/*
 * Adds four string fields to BaseAccount: mode, imgCode, clientIp and passCode, all null until
 * set. It does not extend CheckCode, so its mode field is separate from the one there, and a value
 * set on one type is not seen by the other.
 */
package com.hs.yjseller.entities.Model.account;

public class SendCode extends BaseAccount {
    private String mode = null;
    private String imgCode = null;
    private String clientIp = null;
    private String passCode = null;

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getImgCode() {
        return this.imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getPassCode() {
        return this.passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
