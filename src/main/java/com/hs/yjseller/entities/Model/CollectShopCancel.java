/*
 * Carries a list of CollectShopParam entries in del_data, each entry naming one supplier id.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class CollectShopCancel extends BaseEntities {
    private List<CollectShopParam> del_data;

    public void setDel_data(List<CollectShopParam> del_data) {
        this.del_data = del_data;
    }
}
