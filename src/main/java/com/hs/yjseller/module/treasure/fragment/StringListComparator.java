package com.hs.yjseller.module.treasure.fragment;

import java.util.Comparator;

/** Orders a tab's category ids the same way as the requested ones. */
class StringListComparator implements Comparator<String> {
    final AllIndGoodsFragment fragment;

    StringListComparator(AllIndGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
