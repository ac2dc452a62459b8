/*
 * The page position picks the metric, and the page count is fixed at
 * BaseProjectFragment.MAX_COUNT_SHOP. Unlike the list-backed adapters, every getItem call builds a
 * fresh page.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One BaseProjectFragment per metric, all of time type 2 (this month).
 */
class StatisticsMonthPagerAdapter extends FragmentPagerAdapter {
    final StatisticsMonthFragment fragment;

    StatisticsMonthPagerAdapter(StatisticsMonthFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
        BaseProjectFragment page = new BaseProjectFragment();
        page.setCurrentFragmentType(position);
        page.setCurrentTimeType(2);
        return page;
    }

    @Override
    public int getCount() {
        return BaseProjectFragment.MAX_COUNT_SHOP;
    }
}
