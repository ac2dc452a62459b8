/*
 * Read-only holder for one SKU value string, val.
 */
package com.hs.yjseller.entities.Model.Goods;

import com.hs.yjseller.entities.BaseEntities;

public class SkuValueInfo extends BaseEntities {
    private String val;

    public String getVal() {
        return val;
    }
}
