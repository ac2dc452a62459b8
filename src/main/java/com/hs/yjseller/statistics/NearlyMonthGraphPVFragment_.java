/*
 * Connects a NearlyMonthGraphPVFragment to its views. onCreate registers this fragment as a
 * listener of its private notifier. onCreateView keeps any view the parent returns and otherwise
 * inflates layout_this_month_graph_uvfragment without attaching it to the container. onViewCreated
 * then notifies the listener, which looks up graph_title and lineChart through findViewById on
 * contentView_ and runs initUI followed by AfterViews. Clearing contentView_ in onDestroyView
 * makes later lookups return null until a new view is created.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;

public final class NearlyMonthGraphPVFragment_ extends NearlyMonthGraphPVFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private View contentView_;
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier swap is limited to init_ and restored afterwards, so the registration goes
		// to onViewChangedNotifier_ and to no other notifier.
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
			contentView_ = inflater.inflate(R.layout.layout_this_month_graph_uvfragment, container, false);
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

	public static NearlyMonthGraphPVFragment_$FragmentBuilder_ builder() {
		return new NearlyMonthGraphPVFragment_$FragmentBuilder_();
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		// Binding comes first because AfterViews may call updateData straight away, and updateData
		// writes to lineChart and graph_title.
		graph_title = ((TextView) hasViews.findViewById(R.id.graph_title));
		lineChart = ((LineChart) hasViews.findViewById(R.id.lineView));
		initUI();
		AfterViews();
	}
}
