/*
 * Write-only parameter for a mobile check: the number, the is_third flag with third_type and
 * third_uuid, and the is_send flag, all held as strings with setters only.
 */
package com.hs.yjseller.entities;

public class CheckMobileObject extends BaseEntities {
    private String mobile;
    private String is_third;
    private String third_type;
    private String third_uuid;
    private String is_send;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIs_third(String is_third) {
        this.is_third = is_third;
    }

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public void setThird_uuid(String third_uuid) {
        this.third_uuid = third_uuid;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }
}
