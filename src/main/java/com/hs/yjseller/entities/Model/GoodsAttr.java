/*
 * Write-only pairing of one Attribution with a list of id strings; both stay null until set.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class GoodsAttr extends BaseEntities {
    private Attribution attr;
    private List<String> id;

    public void setAttr(Attribution attr) {
        this.attr = attr;
    }

    public void setId(List<String> id) {
        this.id = id;
    }
}
