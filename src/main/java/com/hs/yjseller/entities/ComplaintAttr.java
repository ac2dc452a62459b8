/*
 * Read-only holder of complaint types; getTypeList returns null when nothing has filled it.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ComplaintAttr extends BaseEntities {
    private List<ComplaintType> typeList;

    public List<ComplaintType> getTypeList() {
        return typeList;
    }
}
