/*
 * Adds view binding to NearlyYearGraph1Fragment through the fragment lifecycle. onCreate makes
 * this instance's notifier current while init_ registers the fragment as its listener.
 * onCreateView keeps the root, inflating layout_this_month_graph_uvfragment when super returns
 * none. onViewCreated fires the notifier, so onViewChanged assigns graph_title and lineChart and
 * then runs initUI and AfterViews. findViewById looks only inside the kept root and returns null
 * while there is none.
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

public final class NearlyYearGraph1Fragment_ extends NearlyYearGraph1Fragment implements HasViews, OnViewChangedListener
{
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static NearlyYearGraph1Fragment_$FragmentBuilder_ builder()
    {
        return new NearlyYearGraph1Fragment_$FragmentBuilder_();
    }

    public View findViewById(int id)
    {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The value replaceNotifier returns is given back to replaceNotifier after super.onCreate. Keep init_ and
        // super.onCreate between these calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onDestroyView()
    {
        // Cleared before super so that no later lookup reaches the destroyed layout.
        contentView_ = null;
        super.onDestroyView();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null)
        {
            // This fallback is used only when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.layout_this_month_graph_uvfragment, container, false);
        }
        return contentView_;
    }

    public void onViewChanged(HasViews hasViews)
    {
        graph_title = (TextView) hasViews.findViewById(2131627878);
        lineChart = (LineChart) hasViews.findViewById(2131627879);
        initUI();
        // AfterViews comes after both assignments because it sets up lineChart and can write
        // graph_title through updateData.
        AfterViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // super runs first and the notifier after it, so onViewChanged sees the finished root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
