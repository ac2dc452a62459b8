/*
 * Partner record exposing identifiers, nick name, apply time, attributes, shop id, phone user
 * name, image url, apply messages and a master flag. Its status is stored as a String and can also
 * be read as an int.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class PartnerV3 extends BaseEntities {
    private String imucId;
    private int type;
    private String nickName;
    private String applyTime;
    private String attrApplyId;
    private String status;
    private String attrs;
    private int statusInt;
    private String shopId;
    private String phoneUserName;
    private boolean master;
    private List<String> applyMgs;
    private String imgUrl;

    public String getImucId() {
        return imucId;
    }

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAttrApplyId() {
        return attrApplyId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the String that getStatusInt parses first, so a numeric status set here takes
     * precedence over statusInt.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAttrs() {
        return attrs;
    }

    /**
     * Parses status with Integer.parseInt and falls back to the statusInt field on any exception,
     * including a null, non-numeric or out-of-range status. For example, "3" gives 3, while "abc"
     * or null returns statusInt, which is 0 unless it was filled from outside these methods.
     */
    public int getStatusInt() {
        try {
            return Integer.parseInt(status);
        } catch (Exception e) {
            return statusInt;
        }
    }

    public String getShopId() {
        return shopId;
    }

    public String getPhoneUserName() {
        return phoneUserName;
    }

    public boolean isMaster() {
        return master;
    }

    public List<String> getApplyMgs() {
        return applyMgs;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
