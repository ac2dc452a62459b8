/*
 * Shows today's statistics in a swipeable pager with a page indicator and navigates to the other
 * period screens. The top arrow replaces this fragment in the activity's container with the week
 * screen, and the bottom arrow replaces it with the year screen. Across the four period fragments
 * the top arrows cycle today, week, month, year and back to today, and the bottom arrows run that
 * cycle backwards.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager.TransitionEffect;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

public class StatisticsTodayFragment extends BaseFragment implements View.OnTouchListener {

	JazzyViewPager viewPager;
	private StatisticsTodayPagerAdapter adapter;
	CirclePageIndicator indicator;

	void statistics_today_arrow_top() {
		L.d(" today -> statistics_today_arrow_top ");
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_to_top).replace(2131627880, new StatisticsWeekFragment_());
		transaction.commit();
	}

	void statistics_today_arrow_bottom() {
		L.d(" today -> statistics_today_arrow_bottom ");
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_out_right_no_alpha, R.anim.slide_out_to_bottom).replace(2131627880, new StatisticsYearFragment_());
		transaction.commit();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		L.d("StatisticsTodayFragment Child -> onTouch");
		// false keeps the event unconsumed so it continues to other handlers.
		return false;
	}

	void afterView() {
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
		viewPager.setPageMargin(30);
		// Pages go through this fragment's child fragment manager.
		adapter = new StatisticsTodayPagerAdapter(this, getChildFragmentManager());
		viewPager.setOnTouchListener(new StatisticsTodayPagerTouchListener(this));
		viewPager.setAdapter(adapter);
		// CirclePageIndicator.setViewPager rejects a pager without an adapter, so this call must
		// follow setAdapter.
		indicator.setViewPager(viewPager);
	}
}
