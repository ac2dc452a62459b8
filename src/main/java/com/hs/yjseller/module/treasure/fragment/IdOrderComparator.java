package com.hs.yjseller.module.treasure.fragment;

import java.util.Comparator;

/** Orders the requested category ids, so they can be matched against a tab's ids position by position. */
class IdOrderComparator implements Comparator<String> {
    final AllIndGoodsFragment fragment;

    IdOrderComparator(AllIndGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
