/*
 * Holds a category name and the list of category ids it covers. Both are read only through
 * getters.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class CategoryInfo extends BaseEntities {
    private List<String> categoryIds;
    private String categoryName;

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
