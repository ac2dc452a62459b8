package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages are the fragments the owner put in its list, in that order.
 */
class ThisMonthPagerAdapter extends FragmentPagerAdapter {
    final ThisMonthFragment fragment;

    ThisMonthPagerAdapter(ThisMonthFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }
}
