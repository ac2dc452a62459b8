/*
 * Adds view lookup and binding to ThisYearGraphUVFragment. onCreate registers this fragment with
 * its own OnViewChangedNotifier, onCreateView keeps the inflated layout, and onViewCreated fires
 * the notifier. That notification calls onViewChanged, which finds lineChart and graph_title and
 * then runs initUI and AfterViews, so the parent's chart logic always starts after the views
 * exist.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThisYearGraphUVFragment_ extends ThisYearGraphUVFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so registerOnViewChangedListener
        // attaches this fragment to its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        // Lookups go through the stored content view and return null before onCreateView or after
        // onDestroyView.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated only when the parent class supplied no view of its own.
            contentView_ = inflater.inflate(R.layout.this_year_graph_statistic_uv_fragment_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById stops returning views from a destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ThisYearGraphUVFragment_$FragmentBuilder_ builder() {
        return new ThisYearGraphUVFragment_$FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        lineChart = (LineChart) hasViews.findViewById(R.id.lineChart);
        graph_title = (TextView) hasViews.findViewById(R.id.graph_title);
        // initUI runs before AfterViews, so any setup it does is in place before the chart is
        // initialised and filled.
        initUI();
        AfterViews();
    }
}
