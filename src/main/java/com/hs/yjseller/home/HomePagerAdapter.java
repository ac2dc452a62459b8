/*
 * Serves the buyer home's channel fragments to its pager from a list that is replaced as a whole.
 */
package com.hs.yjseller.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the buyer home: one fragment per channel, replaced as a whole on each home reply.
 */
class HomePagerAdapter extends FragmentStatePagerAdapter {

    final BuyerFragment fragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    HomePagerAdapter(BuyerFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    void setFragments(List<Fragment> fragments) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so index 0 of a 3-item list up to
        // index 2.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
