/*
 * Carries third-party account details (app and device identifiers, head portrait, nickname, type
 * and uuid) as a settable data object. Equality, hashing and the string form all use only type and
 * uuid. Two objects with the same type and uuid are therefore equal even when every other field
 * differs, and they collapse into one entry in a hash set or map.
 */
package com.hs.yjseller.entities;

public class CheckThirdObject extends BaseEntities {
    private String app_type;
    private String device_token;
    private String device_uuid;
    private String head_portrait;
    private String nick_name;
    private String type;
    private String uuid;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckThirdObject)) {
            return false;
        }
        CheckThirdObject that = (CheckThirdObject) o;
        // A null field matches only a null field; otherwise String.equals compares the values, and
        // type is checked before uuid.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return !(uuid != null ? !uuid.equals(that.uuid) : that.uuid != null);
    }

    public String getApp_type() {
        return app_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals reads, with 0 for null, so equal objects share
        // a hash code; with both fields null the result is 31 * 0 + 0 = 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Prints only type and uuid and leaves the other five fields out.
        return "CheckThirdObject{" +
                "type='" + type + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
