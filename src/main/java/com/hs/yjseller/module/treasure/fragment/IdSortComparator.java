package com.hs.yjseller.module.treasure.fragment;

import java.util.Comparator;

/** Orders pending category ids before they are matched against the loaded tabs. */
class IdSortComparator implements Comparator<String> {
    final AllIndGoodsFragment fragment;

    IdSortComparator(AllIndGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
