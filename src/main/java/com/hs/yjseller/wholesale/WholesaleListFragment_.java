/*
 * Subclass of WholesaleListFragment that does its view wiring. It inflates the list layout when
 * the base class supplies no view, and once the view exists it looks up the list by id, assigns
 * listView, then runs initUI and afterViews. During onCreate it installs its own
 * OnViewChangedNotifier so registration lands on it, and onViewCreated fires that notifier to
 * start the wiring.
 */
package com.hs.yjseller.wholesale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WholesaleListFragment_ extends WholesaleListFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public WholesaleListFragment_() {
        super();
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
    }

    public View findViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView clears the held view.
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener)this));
    }

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back afterward so that only this fragment's registration
        // goes to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_wholesale_list, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        this.contentView_ = null;
        super.onDestroyView();
    }

    public void onViewChanged(HasViews hasViews) {
        this.listView = ((PullToRefreshListView)hasViews.findViewById(R.id.listView_12));
        this.initUI();
        this.afterViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WholesaleListFragment_$FragmentBuilder_ builder() {
        return new WholesaleListFragment_$FragmentBuilder_();
    }
}
