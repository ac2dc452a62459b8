/*
 * Adds view setup to GoodStuffFragment. onCreate registers this fragment on its own change
 * notifier. onCreateView supplies the fragment_good_stuff layout when the superclass returns no
 * view. onViewCreated then fires the notifier, so onViewChanged can bind goodStuffListView and
 * call initUI. View lookups go through the stored content view, which exists only between
 * onCreateView and onDestroyView.
 */
package com.hs.yjseller.goodstuff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class GoodStuffFragment_
    extends GoodStuffFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static current notifier is swapped for this fragment's own during init_ and
        // super.onCreate, so listeners registered in those calls attach here; the previous
        // notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // With no content view yet, or after onDestroyView, lookups return null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A non-null view from the superclass takes precedence over the default layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_good_stuff, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GoodStuffFragment_$FragmentBuilder_ builder()
    {
        return new GoodStuffFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // The list view is bound before initUI runs, so initUI can use it.
        goodStuffListView = ((PullToRefreshListView) hasViews.findViewById(R.id.goodStuffListView));
        initUI();
    }
}
