/*
 * Binds BillAllFragment's list view and starts its setup. onCreate registers this fragment on its
 * own notifier. onCreateView keeps the parent's view or inflates fragment_bill_all, and
 * onViewCreated fires onViewChanged. That looks up listView, then calls initUI and afterViews.
 * findViewById searches only the kept content view, which onDestroyView clears.
 */
package com.hs.yjseller.fortune.billfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSlideListView11;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class BillAllFragment_ extends BillAllFragment implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BillAllFragment_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public View findViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView, because lookups go only
        // through the kept content view.
        return contentView_ != null ? contentView_.findViewById(i) : null;
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // The parent's view wins; fragment_bill_all is inflated only when the parent returns null.
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_bill_all, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires after the parent call, so onViewChanged sees the finished content view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BillAllFragment_$FragmentBuilder_ builder()
    {
        return new BillAllFragment_$FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasviews)
    {
        // listView is assigned before initUI and afterViews, which rely on it.
        listView = (PullToRefreshSlideListView11)hasviews.findViewById(R.id.listView_2);
        initUI();
        afterViews();
    }
}
