/*
 * Carries a single tips string, readable through its only getter.
 */
package com.hs.yjseller.entities;

public class CouponRecieveItemResp extends BaseEntities {
    private String tips;

    public String getTips() {
        return tips;
    }
}
