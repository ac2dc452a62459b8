/*
 * Read-only sort row holding its index, name, code, scenarios and a list of products.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SortInfo extends BaseEntities {
    private int rowIndex;
    private String sortName;
    /**
     * Because the list uses a wildcard type, callers get its elements as Object and must cast
     * them.
     */
    private List<?> marketProductList;
    private String sortCode;
    private String scenarios;

    public int getRowIndex() {
        return rowIndex;
    }

    public String getSortName() {
        return sortName;
    }

    public List<?> getMarketProductList() {
        return marketProductList;
    }

    public String getSortCode() {
        return sortCode;
    }

    public String getScenarios() {
        return scenarios;
    }
}
