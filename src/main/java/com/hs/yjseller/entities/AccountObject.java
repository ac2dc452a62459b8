/*
 * Holds the fields of an account request: mobile, password forms, device data and third-party
 * login data. All of them are strings. Equality, hashing and the text form are built by hand from
 * twelve of the fields. The head portrait and nick name are left out of all three. Any field added
 * later has to be added to equals, hashCode and toString together, or equal objects could hash
 * apart.
 */
package com.hs.yjseller.entities;

public class AccountObject extends BaseEntities {

    /**
     * All twelve fields start null and are set only through the setters; nothing here checks their
     * format or content.
     */
    private String mobile,password,code,mode,encrypted_password,wid,is_third,third_type,third_uuid,app_type,device_uuid,device_token;
    private String head_portrait;//用户头像
    private String nick_name;//用户昵称

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getEncrypted_password() {
        return encrypted_password;
    }

    public void setEncrypted_password(String encrypted_password) {
        this.encrypted_password = encrypted_password;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getIs_third() {
        return is_third;
    }

    public void setIs_third(String is_third) {
        this.is_third = is_third;
    }

    public String getThird_type() {
        return third_type;
    }

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public String getThird_uuid() {
        return third_uuid;
    }

    public void setThird_uuid(String third_uuid) {
        this.third_uuid = third_uuid;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    /**
     * Two accounts are equal when all twelve fields match, with null matching only null;
     * head_portrait and nick_name are ignored, so objects differing only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a plain AccountObject, and no state
        // from BaseEntities is compared.
        if (!(o instanceof AccountObject)) return false;

        AccountObject that = (AccountObject) o;

        // Each line returns false at the first mismatching field, so the order affects only speed,
        // not the result.
        if (app_type != null ? !app_type.equals(that.app_type) : that.app_type != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (device_token != null ? !device_token.equals(that.device_token) : that.device_token != null) return false;
        if (device_uuid != null ? !device_uuid.equals(that.device_uuid) : that.device_uuid != null) return false;
        if (encrypted_password != null ? !encrypted_password.equals(that.encrypted_password) : that.encrypted_password != null)
            return false;
        if (is_third != null ? !is_third.equals(that.is_third) : that.is_third != null) return false;
        if (mobile != null ? !mobile.equals(that.mobile) : that.mobile != null) return false;
        if (mode != null ? !mode.equals(that.mode) : that.mode != null) return false;
        if (password != null ? !password.equals(that.password) : that.password != null) return false;
        if (third_type != null ? !third_type.equals(that.third_type) : that.third_type != null) return false;
        if (third_uuid != null ? !third_uuid.equals(that.third_uuid) : that.third_uuid != null) return false;
        if (wid != null ? !wid.equals(that.wid) : that.wid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields as equals, each null counting as 0, so equal objects always
        // share a hash. For example, with only mobile set to "a", the start is 97 and eleven steps
        // of 31*result+0 follow, wrapping silently on int overflow.
        int result = mobile != null ? mobile.hashCode() : 0;
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (encrypted_password != null ? encrypted_password.hashCode() : 0);
        result = 31 * result + (wid != null ? wid.hashCode() : 0);
        result = 31 * result + (is_third != null ? is_third.hashCode() : 0);
        result = 31 * result + (third_type != null ? third_type.hashCode() : 0);
        result = 31 * result + (third_uuid != null ? third_uuid.hashCode() : 0);
        result = 31 * result + (app_type != null ? app_type.hashCode() : 0);
        result = 31 * result + (device_uuid != null ? device_uuid.hashCode() : 0);
        result = 31 * result + (device_token != null ? device_token.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the same twelve fields in field order, each in single quotes; null prints as
        // 'null', and head_portrait and nick_name do not appear.
        return "AccountObject{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", code='" + code + '\'' +
                ", mode='" + mode + '\'' +
                ", encrypted_password='" + encrypted_password + '\'' +
                ", wid='" + wid + '\'' +
                ", is_third='" + is_third + '\'' +
                ", third_type='" + third_type + '\'' +
                ", third_uuid='" + third_uuid + '\'' +
                ", app_type='" + app_type + '\'' +
                ", device_uuid='" + device_uuid + '\'' +
                ", device_token='" + device_token + '\'' +
                '}';
    }
}
