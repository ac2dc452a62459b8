/*
 * Holds one mobile number with its info text and two flags kept as strings; only isClear can be
 * changed through this class.
 */
package com.hs.yjseller.entities;

public class MobileInfo extends BaseEntities {
    private String isClear;
    private String mobile;
    private String mobileInfo;
    private String isDefault;

    public String getIsClear() {
        return isClear;
    }

    public void setIsClear(String isClear) {
        this.isClear = isClear;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileInfo() {
        return mobileInfo;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
