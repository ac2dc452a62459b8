/*
 * Shows monthly statistics as a swipeable pager with a page indicator, and moves to the
 * neighbouring period screens. The arrow methods replace this fragment inside the activity's
 * container with the year or the week screen. afterView sets up the pager, its adapter, its touch
 * listener and the indicator, and relies on viewPager and indicator having been assigned from the
 * layout first.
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

public class StatisticsMonthFragment extends BaseFragment implements View.OnTouchListener {

	JazzyViewPager viewPager;

	private StatisticsMonthPagerAdapter adapter;

	CirclePageIndicator indicator;

	/**
	 * setCustomAnimations takes the entering animation first and the exiting one second; no
	 * addToBackStack call is made, so Back does not return to this screen.
	 */
	void statistics_month_arrow_top() {
		L.d(" month -> statistics_month_arrow_top ");
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_to_top).replace(2131627880, new StatisticsYearFragment_());
		transaction.commit();
	}

	void statistics_month_arrow_bottom() {
		L.d(" month -> statistics_month_arrow_bottom ");
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_out_right_no_alpha, R.anim.slide_out_to_bottom).replace(2131627880, new StatisticsWeekFragment_());
		transaction.commit();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		L.d("StatisticsMonthFragment Child -> onTouch");
		// Returning false leaves the touch unconsumed, so other handlers still see it.
		return false;
	}

	void afterView() {
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
		viewPager.setPageMargin(30);
		// Pages go through this fragment's child fragment manager.
		adapter = new StatisticsMonthPagerAdapter(this, getChildFragmentManager());
		viewPager.setOnTouchListener(new StatisticsMonthPagerTouchListener(this));
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
	}

}
