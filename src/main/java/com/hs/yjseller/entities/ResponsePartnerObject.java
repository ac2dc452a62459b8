/*
 * Reply holding a list of PartnerV3 items, null when never filled.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ResponsePartnerObject extends BaseEntities {
    private List<PartnerV3> items;

    public List<PartnerV3> getItems() {
        return items;
    }
}
