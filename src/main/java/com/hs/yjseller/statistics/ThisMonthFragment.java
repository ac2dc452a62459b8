/*
 * Shows this month's graphs in a swipeable pager and moves to the this-year or this-week screen
 * through its arrows. afterView rebuilds the list of five graph fragments, configures the pager,
 * attaches the adapter, selects the page given by getmPageIndex and connects the indicator.
 * viewPager and indicator must already be assigned when afterView runs.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class ThisMonthFragment extends StatisticsBaseFragment implements View.OnTouchListener {

	JazzyViewPager viewPager;

	private ThisMonthPagerAdapter adapter;

	CirclePageIndicator indicator;

	/**
	 * Package-private and filled in afterView; the adapter is constructed with this fragment only
	 * after the list is rebuilt.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	void this_month_arrow_top() {
		L.d(" today -> this_month_arrow_top ");
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_to_top).replace(2131627880, new ThisYearFragment_());
		transaction.commit();
	}

	void this_month_arrow_bottom() {
		L.d(" today -> this_month_arrow_bottom ");
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_out_right_no_alpha, R.anim.slide_out_to_bottom).replace(2131627880, new ThisWeekFragment_());
		transaction.commit();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		L.d("StatisticsTodayFragment Child -> onTouch");
		return false;
	}

	void afterView() {
		// Clearing first keeps the list at five entries when afterView runs again for a recreated
		// view; without it a second call would leave ten.
		if (fragments.size() > 0)
			fragments.clear();
		fragments.add(new ThisMonthGraph2Fragment_());
		fragments.add(new ThisMonthGraph1Fragment_());
		fragments.add(new ThisMonthGraph3Fragment_());
		fragments.add(new ThisMonthGraphUVFragment_());//独立访客
		fragments.add(new ThisMonthGraphPVFragment_());//页面浏览量
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
		viewPager.setPageMargin(30);
		adapter = new ThisMonthPagerAdapter(this, getChildFragmentManager());
		viewPager.setOnTouchListener(new ThisMonthPagerTouchListener(this));
		viewPager.setAdapter(adapter);
		// A pager selects a page only once it has an adapter, so this call follows setAdapter.
		viewPager.setCurrentItem(getmPageIndex());
		indicator.setViewPager(viewPager);
	}
}
