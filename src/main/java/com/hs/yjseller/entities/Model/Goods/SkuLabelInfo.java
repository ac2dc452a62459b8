/*
 * Read-only holder for the name of one SKU label.
 */
package com.hs.yjseller.entities.Model.Goods;

import com.hs.yjseller.entities.BaseEntities;

public class SkuLabelInfo extends BaseEntities {
    private String name;

    public String getName() {
        return name;
    }
}
