/*
 * Supplies the order chart's layout and view binding. onCreateView inflates
 * fragment_statistics_nearly_month_graph1 when the parent returns no view. onViewCreated fires the
 * notifier, so onViewChanged binds graph_title and lineChart and then calls initUI and AfterViews.
 * contentView_ holds the root only between onCreateView and onDestroyView.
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

public final class NearlyMonthGraph1Fragment_ extends NearlyMonthGraph1Fragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NearlyMonthGraph1Fragment_() {
    }

    /**
     * Lookups go through contentView_ and return null while no view exists.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in the instance notifier during init_ makes the registration land on it; the
        // prior notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_statistics_nearly_month_graph1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static NearlyMonthGraph1Fragment_$FragmentBuilder_ builder() {
        return new NearlyMonthGraph1Fragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        graph_title = ((TextView) hasViews.findViewById(R.id.nearly_month_tx_graph_title));
        lineChart = ((LineChart) hasViews.findViewById(R.id.nearly_month_tx_graph));
        // AfterViews may draw at once from cached data, so it must follow the lookups above.
        initUI();
        AfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the binding sees the stored root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
