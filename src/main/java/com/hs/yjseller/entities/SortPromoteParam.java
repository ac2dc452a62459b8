/*
 * Set-only holder of a label and a list of promotion ids. The list is kept by reference, so later
 * changes to the caller's list show through here.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SortPromoteParam extends BaseEntities {
    private List<String> promotion_ids;
    private String label;

    public void setPromotion_ids(List<String> promotion_ids) {
        this.promotion_ids = promotion_ids;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
