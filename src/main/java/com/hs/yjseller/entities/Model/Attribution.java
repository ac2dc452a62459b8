/*
 * Write-only attribute set with a commission ratio string and a raw ArrayList sort; GoodsAttr
 * holds one as its attr field.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.ArrayList;

public class Attribution extends BaseEntities {
    private String wp_commission_ratio;
    /**
     * Raw type, so the element type of this list is not checked.
     */
    private ArrayList sort;

    public void setWp_commission_ratio(String wp_commission_ratio) {
        this.wp_commission_ratio = wp_commission_ratio;
    }

    public void setSort(ArrayList sort) {
        this.sort = sort;
    }
}
