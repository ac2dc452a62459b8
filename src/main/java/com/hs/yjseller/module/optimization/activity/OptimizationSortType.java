/*
 * Defines four list sort orders, each tied to an arrow icon drawable and a numeric sort index;
 * both lookups compare the constant's name instead of switching on the constant.
 */
package com.hs.yjseller.module.optimization.activity;

import com.hs.yjseller.R;

/**
 * 榜单排序类型
 */
enum OptimizationSortType {
    NEW,
    HOT,
    PRICE_DESC,
    PRICE_ASC;
    // 定义图标资源
    private int[] iconIds = {R.drawable.bg_optimization_category_down_grey,
            R.drawable.bg_optimization_category_up_grey,
            R.drawable.bg_optimization_category_down_red,
    };

    /**
     * NEW and HOT share the red down arrow, PRICE_ASC gets the grey up arrow, and PRICE_DESC falls
     * through to the grey down arrow.
     */
    public int getIconRes() {
        int icon = 0;
        if (NEW.name().equals(name()) || HOT.name().equals(name())) {
            icon = iconIds[2];
        } else if (PRICE_ASC.name().equals(name())) {
            icon = iconIds[1];
        } else {
            icon = iconIds[0];
        }
        return icon;
    }

    /**
     * PRICE_DESC keeps the initial 2, so the indices 0 to 3 follow declaration order.
     */
    public int getSortIndex() {
        int sort = 2;
        if (NEW.name().equals(name())) {
            sort = 0;
        } else if (HOT.name().equals(name())) {
            sort = 1;
        } else if (PRICE_ASC.name().equals(name())) {
            sort = 3;
        }
        return sort;
    }
}
