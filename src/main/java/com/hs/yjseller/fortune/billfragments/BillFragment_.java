/*
 * Subclass that ties BillFragment to its view lifecycle. It inflates fragment_bill_2 when the
 * parent returns no view, and keeps that root so findViewById can search it. During onCreate it
 * installs its own notifier, so that the registration in init_ goes to this instance.
 * onViewCreated then fires that notifier, whose onViewChanged binds pullToRefreshListView and
 * calls initUI.
 */
package com.hs.yjseller.fortune.billfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

public final class BillFragment_
    extends BillFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public BillFragment_()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static replaceNotifier swap makes registerOnViewChangedListener in init_ attach to
        // onViewChangedNotifier_; the previous notifier is put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView, so lookups in those periods
        // find nothing.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null)
        {
            contentView_ = inflater.inflate(R.layout.fragment_bill_2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // Clearing the root makes findViewById return null once the view is gone; a later
        // onCreateView sets it again.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Each new view fires onViewChanged again, so pullToRefreshListView is bound again and
        // initUI rebuilds the adapter and empty view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BillFragment_$FragmentBuilder_ builder()
    {
        return new BillFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // initUI runs only after this lookup, because initListView and setTopRefreshing use the
        // bound list.
        pullToRefreshListView = (PullToRefreshSwipeMenuListView)hasViews.findViewById(R.id.pullToRefreshListView);
        initUI();
    }
}
