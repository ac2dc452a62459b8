/*
 * Supplies ThisWeekFragment's view through the org.androidannotations view API. It inflates
 * fragment_this_week when the parent returns no view and keeps that view for findViewById. After
 * onViewCreated, it binds the pager and indicator, wires the two arrow click listeners, and then
 * runs initUI and afterView. Registering with the notifier during onCreate is what lets
 * onViewCreated reach onViewChanged.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

public final class ThisWeekFragment_ extends ThisWeekFragment implements
		org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private View contentView_;

	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is current only for init_ and the parent's onCreate, so the
		// registration in init_ goes to it; the previous notifier is restored afterwards.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		// Inflates only when the parent's onCreateView returned no view.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_this_week,
					container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared before the parent tears down, so later findViewById calls return null instead of
		// searching a discarded view.
		contentView_ = null;
		super.onDestroyView();
	}

	private void init_(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static ThisWeekFragment_$FragmentBuilder_ builder() {
		return new ThisWeekFragment_$FragmentBuilder_();
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		viewPager = (JazzyViewPager) hasViews.findViewById(R.id.pager);
		indicator = (CirclePageIndicator) hasViews
				.findViewById(R.id.indicator);
		View view_ = hasViews.findViewById(R.id.this_week_arrow_top);
		// An arrow missing from the layout is skipped rather than causing a failure; each listener
		// is built with this fragment.
		if (view_ != null) {
			view_.setOnClickListener(new ThisWeekArrowTopListener(this));
		}
		view_ = hasViews.findViewById(R.id.this_week_arrow_bottom);
		if (view_ != null) {
			view_.setOnClickListener(new ThisWeekArrowBottomListener(this));
		}
		initUI();
		// Runs last because afterView uses viewPager and indicator, which are bound above.
		afterView();
	}

}
