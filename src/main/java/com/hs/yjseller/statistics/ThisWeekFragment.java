/*
 * Hosts five chart pages for this week in a JazzyViewPager with a circle indicator. Tapping an
 * arrow replaces the whole screen in R.id.container with another period: the top arrow opens
 * ThisMonthFragment_ and the bottom arrow opens NearlyYearFragment_. afterView fills the fragments
 * list in page order and sets the pager's Stack effect and 30 pixel page margin. It then opens the
 * pager at the index from getmPageIndex and attaches the indicator.
 */
package com.hs.yjseller.statistics;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager.TransitionEffect;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ThisWeekFragment extends StatisticsBaseFragment implements
		View.OnTouchListener {

	List<Fragment> fragments = new ArrayList<Fragment>();
	JazzyViewPager viewPager;

	CirclePageIndicator indicator;

	private ThisWeekPagerAdapter adapter;

	void this_week_arrow_top() {
		L.d(" today -> this_week_arrow_top ");
		getActivity().getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_to_top)
				.replace(R.id.container, new ThisMonthFragment_()).commit();
	}

	void this_week_arrow_bottom() {
		L.d(" today -> this_week_arrow_bottom ");
		getActivity().getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.slide_out_right_no_alpha, R.anim.slide_out_to_bottom)
				.replace(R.id.container, new NearlyYearFragment_()).commit();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returns false, so the touch is not consumed and still reaches the view's own handling.
		return false;
	}

	void afterView() {
		if (fragments.size() > 0) {
			// afterView runs again each time the view is recreated, so the list is emptied first
			// to keep exactly five pages.
			fragments.clear();
		}
		fragments.add(new ThisWeekGraph2Fragment_());
		fragments.add(new ThisWeekGraph1Fragment_());
		fragments.add(new ThisWeekGraph3Fragment_());
		fragments.add(new ThisWeekGraphUVFragment_());
		fragments.add(new ThisWeekGraphPVFragment_());
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);
		viewPager.setPageMargin(30);
		adapter = new ThisWeekPagerAdapter(this, getChildFragmentManager());
		viewPager.setOnTouchListener(new ThisWeekPagerTouchListener(this));
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(getmPageIndex());
		indicator.setViewPager(viewPager);
	}

}
