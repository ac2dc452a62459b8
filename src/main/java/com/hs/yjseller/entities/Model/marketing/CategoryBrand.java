/*
 * Holds a brand_info list with an unchecked element type and returns it as the stored list itself.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class CategoryBrand extends BaseEntities {
    private List<?> brand_info;

    public List<?> getBrand_info() {
        return brand_info;
    }
}
