/*
 * Connects a NearlyWeekFragment to the fragment_nearly_week layout. onCreate registers the
 * fragment with its private notifier. onViewCreated fires that notifier, so onViewChanged runs
 * after contentView_ is set. onViewChanged binds the indicator and the pager, attaches the arrow
 * click handlers, and then runs initUI and afterView. findViewById searches only contentView_, so
 * it returns null when there is no current view.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

public final class NearlyWeekFragment_ extends NearlyWeekFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private View contentView_;
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The private notifier is made current just long enough for init_ to register this
		// fragment, and then the previous notifier is put back.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		return contentView_ == null ? null : contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// Inflated only when the parent class returns no view; it is not attached to the
			// container.
			contentView_ = inflater.inflate(R.layout.fragment_nearly_week, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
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

	public static NearlyWeekFragment_$FragmentBuilder_ builder() {
		return new NearlyWeekFragment_$FragmentBuilder_();
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
		viewPager = ((JazzyViewPager) hasViews.findViewById(R.id.viewPager));
		// Each arrow gets a click handler only if the layout contains it. A missing arrow view is
		// skipped rather than causing a NullPointerException.
		View view_ = hasViews.findViewById(R.id.nearly_week_arrow_top);
		if (view_ != null) {
			view_.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NearlyWeekFragment_.this.nearly_week_arrow_top();
				}
			});
		}
		View view_1 = hasViews.findViewById(R.id.nearly_week_arrow_bottom);
		if (view_1 != null) {
			view_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NearlyWeekFragment_.this.nearly_week_arrow_bottom();
				}
			});
		}
		// afterView must run last, because it uses viewPager and indicator, which are bound above.
		initUI();
		afterView();
	}
}
