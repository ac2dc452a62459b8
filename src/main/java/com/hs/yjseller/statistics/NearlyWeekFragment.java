/*
 * Shows week statistics as five swipeable chart pages with a circle page indicator, plus arrows
 * that switch to the month or year screen. afterView runs after the subclass binds viewPager and
 * indicator. It fills the page list, then connects the adapter and the indicator to the pager. The
 * arrow methods replace the whole content of R.id.fragment_container in the activity's fragment
 * manager.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NearlyWeekFragment extends StatisticsBaseFragment implements View.OnTouchListener {
    CirclePageIndicator indicator;
    JazzyViewPager viewPager;

    List<Fragment> fragments = new ArrayList<Fragment>();
    private NearlyWeekPagerAdapter adapter;

    /**
     * Replaces the content of R.id.fragment_container with a new NearlyMonthFragment_, using
     * custom enter and exit animations. The change is not added to the back stack. The fragment
     * must be attached, because this calls getActivity().
     */
    void nearly_week_arrow_top() {
        L.d(" today -> nearly_week_arrow_top ");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_to_top).replace(R.id.fragment_container,
                new NearlyMonthFragment_()).commit();
    }

    /**
     * Works the same way as the top arrow, but brings in a new ThisYearFragment_ with its own
     * animations.
     */
    void nearly_week_arrow_bottom() {
        L.d(" today -> nearly_week_arrow_bottom ");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_out_right_no_alpha, R.anim.slide_out_to_bottom).replace(R.id.fragment_container,
                new ThisYearFragment_()).commit();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        L.d("StatisticsTodayFragment Child -> onTouch");
        return false;
    }

	void afterView() {

        // The list is cleared first so that a recreated view does not add a second set of pages.
        // The order here (Graph2, Graph1, Graph3, UV, PV) is the page order.
        fragments.clear();
        fragments.add(new NearlyWeekGraph2Fragment_());
        fragments.add(new NearlyWeekGraph1Fragment_());
        fragments.add(new NearlyWeekGraph3Fragment_());
        fragments.add(new NearlyWeekGraphUVFragment_());
        fragments.add(new NearlyWeekGraphPVFragment_());

        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
        viewPager.setPageMargin(30);
        // The child fragment manager places the page fragments under this fragment instead of
        // under the activity.
        adapter = new NearlyWeekPagerAdapter(getChildFragmentManager());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // keep the parent from intercepting the pager's swipes
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the pager's own swipe handling.
                return false;
            }
        });
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Serves pages directly from the fragments list. FragmentPagerAdapter calls getItem only for a
     * position whose fragment is not already in the manager.
     */
    private class NearlyWeekPagerAdapter extends FragmentPagerAdapter {

        NearlyWeekPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
