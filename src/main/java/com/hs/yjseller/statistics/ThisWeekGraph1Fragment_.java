/*
 * Supplies ThisWeekGraph1Fragment's view through the org.androidannotations view API. It inflates
 * layout_this_month_graph_uvfragment when the parent returns no view and keeps that view for
 * findViewById. After onViewCreated, it binds graph_title and lineChart and then calls initUI and
 * AfterViews.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;

public final class ThisWeekGraph1Fragment_ extends ThisWeekGraph1Fragment
		implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private View contentView_;

	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is current only while init_ and the parent's onCreate run, so
		// the registration in init_ goes to it; the previous notifier is then restored.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, when no view is held.
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(
					R.layout.layout_this_month_graph_uvfragment, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Dropped so that the released view is no longer searched.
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

	public static ThisWeekGraph1Fragment_$FragmentBuilder_ builder() {
		return new ThisWeekGraph1Fragment_$FragmentBuilder_();
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		graph_title = (TextView) hasViews.findViewById(R.id.graph_title);
		lineChart = (LineChart) hasViews.findViewById(R.id.statistics_chart_line);
		initUI();
		// Called after both views are bound, because AfterViews and updateData write into them.
		AfterViews();
	}

}
