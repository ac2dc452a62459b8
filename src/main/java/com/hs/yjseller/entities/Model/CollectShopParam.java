/*
 * Carries a single supplier id string, set through its setter, as one item of CollectShopCancel.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class CollectShopParam extends BaseEntities {
    private String supplier_id;

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }
}
