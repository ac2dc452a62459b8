/*
 * Holds a description id that is only written and three text fields that are only read. Nothing
 * here sets those three, so they stay null until code outside these methods fills them.
 */
package com.hs.yjseller.entities;

public class ShopPersonalDesc extends BaseEntities {
    private String descId;
    private String partner_desc;
    private String contribution;
    private String sale_num_desc;

    public void setDescId(String descId) {
        this.descId = descId;
    }

    public String getPartner_desc() {
        return partner_desc;
    }

    public String getContribution() {
        return contribution;
    }

    public String getSale_num_desc() {
        return sale_num_desc;
    }
}
