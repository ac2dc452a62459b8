/*
 * Holds a single mobile String, written through its setter only.
 */
package com.hs.yjseller.entities;

public class OrderNumberInfo extends BaseEntities {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
