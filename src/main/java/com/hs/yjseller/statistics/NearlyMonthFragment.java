/*
 * Fragment for the nearly-one-month statistics page. It shows five chart fragments in a paged
 * JazzyViewPager with a circle indicator. Two arrow handlers replace the whole statistics
 * container with the week page or the year page, using slide animations. afterView needs viewPager
 * and indicator already bound, since it uses both.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager.TransitionEffect;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 近一个月 -> 流量 -> fragment
 */
public class NearlyMonthFragment extends StatisticsBaseFragment implements View.OnTouchListener {

    private NearlyMonthPagerAdapter adapter;

	CirclePageIndicator indicator;
	
	JazzyViewPager viewPager;

	List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Replaces this page in R.id.statistics_container with a new NearlyWeekFragment_ using the
	 * bottom slide animations; getActivity() must be non-null, so this only works while attached.
	 */
	void nearly_month_arrow_bottom() {
		L.d(" today -> nearly_month_arrow_bottom ");
		FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
		tx.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out).replace(R.id.statistics_container,new NearlyWeekFragment_());
		tx.commit();
	}

	/**
	 * Same as the bottom arrow, but opens NearlyYearFragment_ with the top slide animations.
	 */
	void nearly_month_arrow_top() {
		L.d(" today -> nearly_month_arrow_top ");
		FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
		tx.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out).replace(R.id.statistics_container,new NearlyYearFragment_());
		tx.commit();
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        L.d("StatisticsTodayFragment Child -> onTouch");
        return false;
    }

    void afterView(){
        // Cleared first, so calling this again after the view is recreated leaves exactly five
        // pages rather than appending more.
        fragments.clear();
        fragments.add(new NearlyMonthGraph2Fragment_());
        fragments.add(new NearlyMonthGraph1Fragment_());
        fragments.add(new NearlyMonthGraph3Fragment_());
        fragments.add(new NearlyMonthGraphUVFragment_());
        fragments.add(new NearlyMonthGraphPVFragment_());
        viewPager.setTransitionEffect(TransitionEffect.Stack);
        viewPager.setPageMargin(30);
        adapter = new NearlyMonthPagerAdapter(this,getChildFragmentManager());
        viewPager.setOnTouchListener(new ViewPagerTouchListener(this));

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

}
