/*
 * Read-only holder of a name and two separate SkuValue lists, listVal and list_val. Because they
 * are separate fields, either one may be null while the other is filled.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SkuName extends BaseEntities {
    private List<SkuValue> listVal;
    private String name;
    private List<SkuValue> list_val;

    public List<SkuValue> getListVal() {
        return listVal;
    }

    public String getName() {
        return name;
    }

    public List<SkuValue> getList_val() {
        return list_val;
    }
}
