/*
 * Carries a list of mobile numbers, stored by reference through the setter and never read in this
 * class.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class OrderNumberDelete extends BaseEntities {
    private List<String> mobileList;

    public void setMobileList(List<String> mobileList) {
        this.mobileList = mobileList;
    }
}
