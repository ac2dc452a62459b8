/*
 * Names a partner shop and a master shop by id, plus a shelves value, for a goods sync request.
 * All three are write-only Strings with no validation, and unset ones stay null.
 */
package com.hs.yjseller.entities;

public class GetSyncMasterGoodsObject extends BaseEntities {
    private String partner_shop_id;
    private String shelves;
    private String master_shop_id;

    public void setPartner_shop_id(String partner_shop_id) {
        this.partner_shop_id = partner_shop_id;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setMaster_shop_id(String master_shop_id) {
        this.master_shop_id = master_shop_id;
    }
}
