/*
 * Holds two fixed tab titles, "goods in this category (0)" then "goods not in this category (0)".
 */
package com.hs.yjseller.market;

import java.util.ArrayList;

class CategoriesEditTabList extends ArrayList<String> {
    final CategoriesEditActivity activity;
    CategoriesEditTabList(CategoriesEditActivity activity) {
        this.activity=activity;
        add("本类商品(0)");
        add("非本类商品(0)");
    }
}
