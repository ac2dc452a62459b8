/*
 * Write-only request values: a globalBuy flag that stays false unless set, and a pn string.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class CategoryInfo extends BaseEntities {
    private boolean globalBuy;
    private String pn;

    public void setGlobalBuy(boolean globalBuy) {
        this.globalBuy = globalBuy;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
