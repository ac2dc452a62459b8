/*
 * Adds view binding to NearlyWeekGraphUVFragment through the fragment lifecycle. onCreate makes
 * this instance's notifier current while init_ registers the fragment as its listener.
 * onCreateView keeps the root view. onViewCreated then fires the notifier, so onViewChanged looks
 * up the chart and title views and runs initUI and AfterViews. findViewById searches only the kept
 * root, so it returns null before onCreateView and after onDestroyView.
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

public final class NearlyWeekGraphUVFragment_ extends NearlyWeekGraphUVFragment implements HasViews, OnViewChangedListener
{
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static NearlyWeekGraphUVFragment_$FragmentBuilder_ builder()
    {
        return new NearlyWeekGraphUVFragment_$FragmentBuilder_();
    }

    public View findViewById(int id)
    {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The value replaceNotifier returns is handed back to replaceNotifier once super.onCreate is done. Keep init_ and
        // super.onCreate between these two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onDestroyView()
    {
        // Cleared before super so that view lookups made during or after teardown get null instead
        // of views from the destroyed layout.
        contentView_ = null;
        super.onDestroyView();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The fallback layout is inflated only when the superclass returns no view; a view from
        // super is kept as it is.
        if (contentView_ == null)
        {
            contentView_ = inflater.inflate(R.layout.layout_this_month_graph_uvfragment, container, false);
        }
        return contentView_;
    }

    public void onViewChanged(HasViews hasViews)
    {
        lineChart = (LineChart) hasViews.findViewById(2131627879);
        graph_title = (TextView) hasViews.findViewById(2131627878);
        // Both fields are assigned before initUI and AfterViews run, so those methods can rely on
        // them.
        initUI();
        AfterViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // super runs first and the notifier after it, so onViewChanged finds views in the finished
        // root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
