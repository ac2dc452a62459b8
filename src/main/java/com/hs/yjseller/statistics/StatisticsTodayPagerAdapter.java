package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One BaseProjectFragment per metric, all of time type 1 (this week, the shortest range the server offers).
 */
class StatisticsTodayPagerAdapter extends FragmentPagerAdapter {
    final StatisticsTodayFragment fragment;

    StatisticsTodayPagerAdapter(StatisticsTodayFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        BaseProjectFragment page = new BaseProjectFragment();
        page.setCurrentFragmentType(position);
        page.setCurrentTimeType(1);
        return page;
    }

    @Override
    public int getCount() {
        return BaseProjectFragment.MAX_COUNT_SHOP;
    }
}
