/*
 * Adds two String fields, uuid and uuid_type, to BaseAccount; both start null and pass through
 * plain getters and setters.
 */
package com.hs.yjseller.entities.Model.account;

public class CheckMobileStatus extends BaseAccount {
    private String uuid;
    private String uuid_type;

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid_type() {
        return this.uuid_type;
    }

    public void setUuid_type(String uuid_type) {
        this.uuid_type = uuid_type;
    }
}
