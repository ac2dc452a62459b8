/*
 * Connects NearlyYearGraph3Fragment to its views through the AndroidAnnotations notifier. onCreate
 * registers this object as a listener, onCreateView keeps the root view, and onViewCreated fires
 * the notifier. The notifier's onViewChanged then looks up the chart and title and runs initUI and
 * AfterViews. findViewById searches only the kept root, so it works only between onCreateView and
 * onDestroyView.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;

public final class NearlyYearGraph3Fragment_ extends NearlyYearGraph3Fragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View contentView_;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped for this instance's one only around init_ and
        // super.onCreate, so the registration in init_ attaches to it; the earlier notifier is put
        // back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent returns no view, the layout is inflated unattached, and the fragment
        // manager adds it to the container.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.layout_this_month_graph_uvfragment, container, false);
        }
        return this.contentView_;
    }

    public void onDestroyView() {
        // Clearing the root makes later findViewById calls return null instead of searching a
        // torn-down view.
        this.contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NearlyYearGraph3Fragment_$FragmentBuilder_ builder() {
        return new NearlyYearGraph3Fragment_$FragmentBuilder_();
    }

    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // hasViews is this fragment, so these lookups go through contentView_; the numeric ids
        // must match the layout, or the fields end up null or the casts fail.
        this.lineChart = ((LineChart) hasViews.findViewById(2131627879));
        this.graph_title = ((TextView) hasViews.findViewById(2131627878));
        // initUI runs first and AfterViews second, and only after both fields are assigned.
        initUI();
        AfterViews();
    }
}
