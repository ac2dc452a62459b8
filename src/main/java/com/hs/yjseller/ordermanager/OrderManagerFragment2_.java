/*
 * Subclass of OrderManagerFragment2 that ties its views to the fragment lifecycle through an
 * OnViewChangedNotifier. During onCreate it registers itself as a listener on its own notifier.
 * After onViewCreated it fires that notifier, so onViewChanged looks up the list and empty-state
 * views and then calls initUI. findViewById is resolved against the cached content view, and that
 * cache is valid only between onCreateView and onDestroyView.
 */
package com.hs.yjseller.ordermanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class OrderManagerFragment2_ extends OrderManagerFragment2 implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed as the current one only for the duration of init_, so the
        // registration in init_ lands on this fragment's notifier; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so lookups return
        // null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_orders only when the superclass supplies no view of its
        // own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_orders, container, false);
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so onViewChanged can find the views in contentView_ and
        // bind them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderManagerFragment2_$FragmentBuilder_ builder() {
        return new OrderManagerFragment2_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderListView = ((PullToRefreshListView) hasViews.findViewById(R.id.order_manager_listview));
        emptyRelay = hasViews.findViewById(R.id.order_list_empty_relay);
        initUI();
    }

}
