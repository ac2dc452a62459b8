/*
 * Carries one master shop id string, which is written through its setter and never read here.
 */
package com.hs.yjseller.entities;

public class MasterRelationshipGet extends BaseEntities {
    private String master_shop_id;

    public void setMaster_shop_id(String master_shop_id) {
        this.master_shop_id = master_shop_id;
    }
}
