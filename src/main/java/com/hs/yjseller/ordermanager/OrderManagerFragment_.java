/*
 * Wires views for OrderManagerFragment. onCreate registers this fragment with its own notifier,
 * and onCreateView keeps the root view. onViewCreated then fires the notifier, so onViewChanged
 * finds the order list and the empty view and calls initUI. contentView_ is the only view
 * reference held here, and it is cleared in onDestroyView.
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

public final class OrderManagerFragment_
        extends OrderManagerFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find nothing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the superclass supplied no view. attachToRoot is false because
            // the fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_order_manager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference lets the destroyed view tree be collected, and makes findViewById
        // return null until the next onCreateView.
        contentView_ = null;
        super.onDestroyView();
    }

    public static OrderManagerFragment_$FragmentBuilder_ builder() {
        return new OrderManagerFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderListView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_order));
        emptyRelay = hasViews.findViewById(R.id.empty_relay);
        initUI();
    }

}
